/*
 * Runs the home screen: it shows the Wi-Fi gateway address and the current network name, offers
 * seven tool buttons, and hosts banner and interstitial ads. Each button stores a route number in
 * ad_code. If an interstitial is loaded, the button shows it and the ad listener's onAdClosed
 * later reads ad_code to open the matching screen; otherwise the button opens that screen at once.
 * A saved ads_const preference decides whether every ad request carries the non-personalized flag.
 * Location permission is requested at the end of onCreate, and a denial leads to a dialog that
 * points to the app's system settings.
 */
package all.router.admin.setup.all.routers;

import all.router.admin.setup.all.routers.Common.ChangeConsent_Activity;
import all.router.admin.setup.all.routers.Common.ClearTalkLabs_Const;
import all.router.admin.setup.all.routers.Common.Privacy_Policy_activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    /**
     * Shared between every button listener and the ad listener. It is reloaded after each close so
     * a fresh ad can be ready for the next tap.
     */
    private InterstitialAd interstitialAd;
    /**
     * ads_const is read from preferences in onCreate: 0 gives ordinary requests, and any other
     * value adds the non-personalized extras. ad_code holds the route number (1 to 7) of the last
     * tapped button, and onAdClosed uses it to pick the screen to open.
     */
    int ads_const, ad_code;

    /**
     * Loads the next interstitial. The branch on ads_const only changes whether the request
     * carries the extras from getNonPersonalizedAdsBundle; both branches add the same test-device
     * entry.
     */
    private void requestNewInterstitial() {
        if (ads_const==0) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
            interstitialAd.loadAd(adRequest);
        }
        else
        {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns the network extras that mark an AdMob request as non-personalized, through the npa
     * key set to 1. Both the interstitial and the banner requests attach it when ads_const is not
     * 0.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Converts the display width from pixels to density-independent units, which the adaptive
     * banner API expects. For example, 1080 px at density 2.625 gives (int) 411.4 = 411 dp, so the
     * banner is sized 411 dp wide for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    RelativeLayout btnAdminLogin;
    LinearLayout btnIpCalculator, btnRouterPassword, btnPasswordGenerator, btnNetworkTool, btnSpeedTest, btnWifiInfo;
    /**
     * Name of the preferences file that holds the ads_const choice. The read in onCreate defaults
     * to 0 when nothing has been saved.
     */
    private static final String PREF_ADS = "pref_ads";
    /**
     * Kept as a field so the OK handler built in show_alert can dismiss the same dialog that
     * mBuilder.show() returned.
     */
    AlertDialog mMyDialog;
    TextView tvGatwayIp, tvNetname;
    WifiManager wifiManager;
    DhcpInfo dhcpInfo;
    String s_gateway;
    SharedPreferences spref;
    RelativeLayout layout;
    public Toolbar mToolbar;

    /**
     * Both location permissions are requested together under request code 112, which
     * onRequestPermissionsResult matches.
     */
    String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Shows the up arrow. Its clicks arrive in onOptionsItemSelected as android.R.id.home and
        // close this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        getSupportActionBar().setDisplayShowTitleEnabled(false);

        spref = getSharedPreferences(PREF_ADS, MODE_PRIVATE);
        // Read once per creation, so a change to the saved value only affects requests made after
        // the next onCreate.
        ads_const = spref.getInt("ads_const",0);

        layout = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(MainActivity.this);
        // The ad unit id and close listener are set, and ads are requested, only when the shared
        // constants class enables AdMob. Otherwise no banner is added and the interstitial is
        // never loaded, so isLoaded() stays false and each button navigates directly.
        if (ClearTalkLabs_Const.isActive_adMob) {
            interstitialAd.setAdUnitId(ClearTalkLabs_Const.INTERSTITIAL_AD_PUB_ID);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    if (ad_code == 1) {
                        Intent intent = new Intent(getApplicationContext(), ConfirmationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 2) {
                        Intent intent = new Intent(getApplicationContext(), RouterPasswordActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 3) {
                        Intent intent = new Intent(getApplicationContext(), PasswordGeneratorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 4) {
                        Intent intent = new Intent(getApplicationContext(), SpeedTestActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 5) {
                        Intent intent = new Intent(getApplicationContext(), WifiInfoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 6) {
                        Intent intent = new Intent(getApplicationContext(), NetworkToolActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 7) {
                        Intent intent = new Intent(getApplicationContext(), SubNetCalculator.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                }
            });
            // The first load happens here, after the listener is set, so an early button tap can
            // already find a loaded ad.
            requestNewInterstitial();

            // The banner is built the same way in both branches. Only the request differs: it adds
            // the non-personalized extras when ads_const is not 0. The view is added to the adView
            // container before it loads.
            if (ads_const==0) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(getAdSize());
                mAdView.setAdUnitId(ClearTalkLabs_Const.BANNER_AD_PUB_ID);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
            else
            {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(getAdSize());
                mAdView.setAdUnitId(ClearTalkLabs_Const.BANNER_AD_PUB_ID);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                mAdView.loadAd(adRequest);
            }
        }

        // The application context is used for WifiManager so the service is not tied to this
        // activity's lifetime.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        dhcpInfo = wifiManager.getDhcpInfo();
        // DhcpInfo.gateway is an int with the first octet in its lowest byte, and formatIpAddress
        // turns it into dotted form. For example, 0x0101A8C0 becomes 192.168.1.1.
        s_gateway = Formatter.formatIpAddress(dhcpInfo.gateway);

        tvGatwayIp = findViewById(R.id.tvGatwayIp);
        tvGatwayIp.setText("Getway Ip: " + s_gateway);

        tvNetname = findViewById(R.id.tvNetname);
        // Read once at startup; the label does not refresh if the connection changes while the
        // screen is open.
        tvNetname.setText(chkStatus());

        btnAdminLogin = findViewById(R.id.btnAdminLogin);
        btnRouterPassword = findViewById(R.id.btnRouterPassword);
        btnPasswordGenerator = findViewById(R.id.btnPasswordGenerator);
        btnSpeedTest = findViewById(R.id.btnSpeedTest);
        btnWifiInfo = findViewById(R.id.btnWifiInfo);
        btnNetworkTool = findViewById(R.id.btnNetworkTool);
        btnIpCalculator = findViewById(R.id.btnIpCalculator);


        // Each of the seven listeners follows the same pattern. It stores its route number, then
        // shows the interstitial if one is loaded and leaves onAdClosed to open the screen.
        // Otherwise it opens the screen right away with CLEAR_TOP, so if the target already runs
        // in this task, the activities above it are cleared.
        btnAdminLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 1;
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), ConfirmationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), ConfirmationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btnRouterPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 2;
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), RouterPasswordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), RouterPasswordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btnPasswordGenerator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 3;
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), PasswordGeneratorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), PasswordGeneratorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btnSpeedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 4;
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), SpeedTestActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), SpeedTestActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btnWifiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 5;
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), WifiInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), WifiInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btnNetworkTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 6;
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), NetworkToolActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), NetworkToolActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btnIpCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 7;
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), SubNetCalculator.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), SubNetCalculator.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        // Called last, so the whole screen and its listeners are set up before the system
        // permission dialog can appear.
        askForLocationPermission();

    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Only answers the location request sent with code 112. Just the first result is checked:
        // if the request was cancelled (empty results) or that permission was denied, the denial
        // path runs. When it is granted, nothing further happens.
        if (permsRequestCode == 112) {
            try {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRationale = false;
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // shouldShowRequestPermissionRationale exists only from API 23. A
                            // false result here means the user chose not to be asked again, so
                            // only the settings dialog after the loop can help.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(permission)) {
                                showRationale = true;
                            }
                        }
                    }
                    // The settings dialog is shown on every denial. When the system would still
                    // show a rationale, a toast also appears and the permission is requested again
                    // at once.
                    show_alert(112);
                    if (showRationale) {
                        Toast.makeText(MainActivity.this, "Location Permission denied.", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(MainActivity.this, permissions, 112);
                    }
                    return;
                }
            } catch (Exception e) {
                // Any exception here is only printed, and the screen stays usable without the
                // permission.
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows a non-cancelable dialog whose only button opens this app's details page in system
     * settings. That page is identified by a package URI built from the runtime package name.
     */
    public void show_alert(final int code) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
        mBuilder.setMessage("This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue ");
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // The clicked button's id serves as the request code
                startActivityForResult(intent, id);
                mMyDialog.dismiss();
            }
        });
        // show() both creates and displays the dialog, and the result is stored before any click
        // can reach the handler that dismisses it.
        mMyDialog = mBuilder.show();
    }


    /**
     * Returns false at the first permission not yet granted. Below API 23, or with a null context
     * or array, it returns true without checking, since earlier versions grant permissions at
     * install time.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Sends the request only when a permission is missing; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void askForLocationPermission() {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 112);
        }
    }

    /**
     * Builds the label shown in tvNetname by delegating to wifiName or carrierName.
     */
    public String chkStatus() {
        String status = "No Network";
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mCarrierNetwork = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is checked before mobile data. When both are up, the SSID is shown, not the
        // carrier. "No Network" is returned when neither type is connected or connecting, or when
        // the device has no mobile network at all.
        if (mWifi.isConnectedOrConnecting()) {
            return wifiName();
        }
        if (mCarrierNetwork != null && mCarrierNetwork.isConnectedOrConnecting()) {

            return carrierName();
        }
        return status;
    }

    /**
     * Reads the registered operator name through TelephonyManager and prefixes it with Carrier:.
     */
    public String carrierName() {
        TelephonyManager telephonyManager = (TelephonyManager) this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        return "Carrier: " + telephonyManager.getNetworkOperatorName();
    }

    /**
     * getSSID usually returns the network name inside double quotes, so the label reads like SSID:
     * "HomeNet".
     */
    public String wifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        return "SSID: " + wifiManager.getConnectionInfo().getSSID();

    }

    @Override
    public void onBackPressed() {
        // Closes this activity after the default back handling. The toolbar's up arrow also routes
        // here.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the selection as consumed; unknown ids fall
        // through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.contact:
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle mail.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");
                // If no app can take the intent, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
                return true;
            case R.id.share:
                // Sharing and rating both check isOnline first. When there is no connection, they
                // show a centred toast instead.
                if (isOnline()) {
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    // The link points to this app's Play Store page. It is built from the runtime
                    // package name, so it follows the installed application id.
                    String shareBody = "Hi! I'm using a All Router Admin Application. Check it out:" +
                            "http://play.google.com/store/apps/details?id=" + getPackageName();
                    myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(myIntent, "Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.privacy:
                Intent privacy_policy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                privacy_policy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy_policy);
                return true;
            case R.id.rate:
                if (isOnline()) {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK lets the store page open in its own task.
                    rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rate);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.change_consent:
                Intent intents = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intents);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Uses the active network only. A null result, meaning no default network, gives false, while
     * a network that is still connecting already counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
