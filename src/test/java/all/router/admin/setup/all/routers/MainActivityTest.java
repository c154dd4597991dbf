/*
 * Drives MainActivity under Robolectric and checks its start screen, where each button and menu
 * entry leads, and how it handles no connection and denied permissions. Each test sets the network
 * through Device before launching, then reads started activities back with getNextStartedActivity.
 * Follow-on screens such as consent and privacy policy are built from those intents so their
 * effect can be checked.
 */
package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.router.admin.setup.all.routers.Common.ChangeConsent_Activity;
import all.router.admin.setup.all.routers.Common.Privacy_Policy_activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // Offline, the network line reads "No Network"; the second launch expects the same text,
        // and no crash, when the mobile entry is null.
        Device.offline();
        assertEquals("No Network", Device.text(Device.launch(), R.id.tvNetname));
        // A Wi-Fi-only device has no mobile network info at all.
        ConnectivityManager cm = (ConnectivityManager) Device.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals("No Network", Device.text(Device.launch(), R.id.tvNetname));
    }

    @Test
    public void buttonsOpenTheirScreensAfterTheInterstitial() throws Exception {
        Device.wifi();
        MainActivity main = Device.launch();
        // The two arrays are parallel: tapping button i must start screens[i] and leave ad_code at
        // i + 1, so btnSpeedTest, the fourth, gives 4 and SpeedTestActivity.
        int[] buttons = {R.id.btnAdminLogin, R.id.btnRouterPassword, R.id.btnPasswordGenerator, R.id.btnSpeedTest,
                R.id.btnWifiInfo, R.id.btnNetworkTool, R.id.btnIpCalculator};
        Class<?>[] screens = {ConfirmationActivity.class, RouterPasswordActivity.class, PasswordGeneratorActivity.class,
                SpeedTestActivity.class, WifiInfoActivity.class, NetworkToolActivity.class, SubNetCalculator.class};
        for (int i = 0; i < buttons.length; i++) {
            // The screen is expected right after the click because InterstitialAd.show() on this
            // classpath calls onAdClosed at once.
            main.findViewById(buttons[i]).performClick();
            assertEquals(i + 1, main.ad_code);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void consentChoiceReachesMainActivity() throws Exception {
        Device.wifi();
        MainActivity main = Device.launch();
        // A fresh start has ads_const 0. Choosing non-personalized must finish the consent screen
        // and store 1 under "ads_const" in "pref_ads". A later launch reads that 1 back and puts
        // an AdView first in the adView container.
        assertEquals(0, main.ads_const);
        shadowOf(main).clickMenuItem(R.id.change_consent);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity consent = Robolectric.buildActivity(ChangeConsent_Activity.class, intent).setup().get();
        consent.findViewById(R.id.btnNonPersonalized).performClick();
        assertTrue(consent.isFinishing());
        assertEquals(1, main.getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", 0));
        MainActivity next = Device.launch();
        assertEquals(1, next.ads_const);
        assertTrue(((ViewGroup) next.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void privacyPolicyFromMenu() throws Exception {
        Device.wifi();
        MainActivity main = Device.launch();
        shadowOf(main).clickMenuItem(R.id.privacy);
        // The policy page is expected as a single TextView, the first child of the content root,
        // holding the privacy_policy string.
        Activity policy = Robolectric.buildActivity(Privacy_Policy_activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView text = (TextView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void shareOfflineToasts() {
        Device.offline();
        MainActivity main = Device.launch();
        shadowOf(main).clickMenuItem(R.id.share);
        // Share needs a connection; offline it only shows a centered toast whose text ends in two
        // dots.
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void permissionDenialOpensSettings() throws Exception {
        Device.wifi();
        MainActivity main = Device.launch();
        // The launch itself requests permissions with code 112; deny() answers that request.
        assertEquals(112, shadowOf(main).getLastRequestedPermission().requestCode);
        deny(main);
        // With no rationale, a denial shows exactly one dialog. Once the main looper runs the
        // posted click, its positive button opens app details settings for this package as a
        // "package:" URI.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // A denial that still allows a rationale toasts and asks again.
        main = Device.launch();
        // Allowing a rationale for the first permission changes the outcome: a toast and a fresh
        // permission request instead of settings.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(main.PERMISSIONS[0], true);
        deny(main);
        assertEquals("Location Permission denied.", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Answers the permission request that MainActivity made with a denial of both. */
    private static void deny(MainActivity main) {
        // Robolectric surfaces the permission request as a started activity. Answering it with
        // receiveResult delivers the denial to MainActivity, with names and results paired by
        // index.
        Intent request = shadowOf(main).getNextStartedActivity();
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", main.PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
    }
}
