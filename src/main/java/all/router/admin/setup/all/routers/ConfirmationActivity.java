package all.router.admin.setup.all.routers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the router's admin address, http://<gateway>, and opens it.
 */
public class ConfirmationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // formatIpAddress turns the int gateway into dotted IPv4 text; it is final so the click
        // listener below can capture it, and with no DHCP gateway it reads 0.0.0.0.
        final String adminUrl = "http://" + Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        ((TextView) findViewById(R.id.tvAdminUrl)).setText(adminUrl);
        findViewById(R.id.btnOpen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adminUrl)));
            }
        });
    }
}
