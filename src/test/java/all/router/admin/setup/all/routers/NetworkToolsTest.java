/*
 * Checks the ping tool and the subnet calculator, each opened from its MainActivity button, by
 * typing into the fields, tapping the button and reading the result text; calculate() opens a
 * fresh calculator for every call.
 */
package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkToolsTest {
    @Test
    public void pingsAHost() throws Exception {
        Device.wifi();
        NetworkToolActivity screen = Device.open(R.id.btnNetworkTool, NetworkToolActivity.class);
        screen.findViewById(R.id.btnPing).performClick();
        assertEquals("Enter a host", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etHost)).setText("127.0.0.1");
        screen.findViewById(R.id.btnPing).performClick();
        Device.waitFor(() -> !Device.text(screen, R.id.tvPingResult).startsWith("Pinging"));
        assertTrue(Device.text(screen, R.id.tvPingResult).matches("127\\.0\\.0\\.1 reachable in \\d+ ms"));
    }

    @Test
    public void calculatesASubnet() throws Exception {
        assertEquals("Netmask: 255.255.255.0\nNetwork: 192.168.1.0\nBroadcast: 192.168.1.255"
                + "\nFirst host: 192.168.1.1\nLast host: 192.168.1.254\nHosts: 254", calculate("192.168.1.10", "24"));
    }

    @Test
    public void subnetEdgesAndBadInput() throws Exception {
        assertEquals("Netmask: 255.255.255.254\nNetwork: 10.0.0.4\nBroadcast: 10.0.0.5"
                + "\nFirst host: -\nLast host: -\nHosts: 0", calculate("10.0.0.5", "31"));
        assertTrue(calculate("10.0.0.5", "32").endsWith("Broadcast: 10.0.0.5\nFirst host: -\nLast host: -\nHosts: 0"));
        assertTrue(calculate("10.0.0.5", "0").startsWith("Netmask: 0.0.0.0\nNetwork: 0.0.0.0\nBroadcast: 255.255.255.255"));
        // One message covers a missing octet, an octet over 255 and a prefix over 32.
        String message = "Enter an IPv4 address such as 192.168.1.10 and a prefix from 0 to 32";
        assertEquals(message, calculate("192.168.1", "24"));
        assertEquals(message, calculate("192.168.1.256", "24"));
        assertEquals(message, calculate("192.168.1.10", "33"));
    }

    private static String calculate(String address, String prefix) throws Exception {
        Device.wifi();
        SubNetCalculator screen = Device.open(R.id.btnIpCalculator, SubNetCalculator.class);
        ((EditText) screen.findViewById(R.id.etIpAddress)).setText(address);
        ((EditText) screen.findViewById(R.id.etPrefix)).setText(prefix);
        screen.findViewById(R.id.btnCalculate).performClick();
        return Device.text(screen, R.id.tvSubnetResult);
    }
}
