/*
 * Checks the two screens that read the Wi-Fi connection set up by Device.wifi(): the admin login
 * page and the connection details.
 */
package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {
    @Test
    public void adminLoginOpensTheGateway() throws Exception {
        Device.wifi();
        ConfirmationActivity screen = Device.open(R.id.btnAdminLogin, ConfirmationActivity.class);
        assertEquals("http://192.168.1.1", Device.text(screen, R.id.tvAdminUrl));
        screen.findViewById(R.id.btnOpen).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://192.168.1.1", view.getDataString());
    }

    @Test
    public void wifiInfoShowsTheConnection() throws Exception {
        Device.wifi();
        WifiInfoActivity screen = Device.open(R.id.btnWifiInfo, WifiInfoActivity.class);
        // The details page is one TextView, the first child of the content root, with one line per
        // field in a fixed order from SSID to link speed.
        TextView info = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("SSID: \"HomeNet\"\nBSSID: 00:11:22:33:44:55\nIP address: 192.168.1.23\nGateway: 192.168.1.1"
                + "\nNetmask: 255.255.255.0\nDNS 1: 8.8.8.8\nDNS 2: 1.1.1.1\nLink speed: 72 Mbps", info.getText().toString());
    }
}
