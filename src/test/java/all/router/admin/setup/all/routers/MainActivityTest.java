package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsGatewayAndSsid() throws Exception {
        Device.wifi();
        MainActivity main = Device.launch();
        assertEquals("Getway Ip: 192.168.1.1", Device.text(main, R.id.tvGatwayIp));
        assertEquals("SSID: \"HomeNet\"", Device.text(main, R.id.tvNetname));
    }

    @Test
    public void networkLineWithoutWifi() {
        Device.offline();
        assertEquals("No Network", Device.text(Device.launch(), R.id.tvNetname));
    }
}
