/*
 * Sets up Robolectric's shadow WifiManager and ConnectivityManager and then reaches screens the
 * way a user would. wifi or offline must run before launch or open, because the screens here read
 * these services in onCreate. open goes through launch, taps a MainActivity button, checks which
 * activity was requested and builds it from the captured Intent; waitFor then runs the main looper
 * until background work, such as a ping thread, has posted its result.
 */
package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Test helper: puts Robolectric's device on a Wi-Fi network or off every network, and starts the
 * app from its launcher entry.
 */
class Device {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Puts a in the lowest byte, the order DhcpInfo fields use: ip(192, 168, 1, 1) = 0x0101A8C0.
     */
    static int ip(int a, int b, int c, int d) {
        return a | b << 8 | c << 16 | d << 24;
    }

    /** Wi-Fi "HomeNet": this device 192.168.1.23/24, gateway 192.168.1.1, DNS 8.8.8.8 and 1.1.1.1. */
    static void wifi() throws Exception {
        WifiManager wifiManager = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = ip(192, 168, 1, 1);
        dhcp.netmask = ip(255, 255, 255, 0);
        dhcp.dns1 = ip(8, 8, 8, 8);
        dhcp.dns2 = ip(1, 1, 1, 1);
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED);
    }

    /** Neither Wi-Fi nor mobile data is connected. */
    static void offline() {
        WifiManager wifiManager = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        // A new DhcpInfo has every field 0, so gateway, netmask and DNS all read as 0.
        shadowOf(wifiManager).setDhcpInfo(new DhcpInfo());
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.DISCONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.DISCONNECTED);
    }

    private static void network(int type, NetworkInfo.DetailedState state) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The last argument, isConnected, is true only for CONNECTED; setActiveNetworkInfo makes
        // the latest call the active network, which in offline is the disconnected mobile entry.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED);
        shadowOf(cm).setNetworkInfo(type, info);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Starts the activity that the launcher entry names. */
    static MainActivity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // Fails the test if the launcher entry stops naming MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and visible, so onCreate's view lookups
        // and listeners are in place before the test uses them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps a MainActivity button and starts the screen that it opened. */
    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        MainActivity main = launch();
        main.findViewById(buttonId).performClick();
        // Returns the Intent recorded by the click without starting anything; it is null if the
        // button started nothing, and the next line then throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until done holds, for work done off the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s, each running queued main-looper tasks such as
        // runOnUiThread posts; the assert below fails if done never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
