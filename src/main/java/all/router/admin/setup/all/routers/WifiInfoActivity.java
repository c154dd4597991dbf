/*
 * Reads the current WifiInfo and DhcpInfo once in onCreate and writes them one per line into a
 * padded TextView built in code instead of a layout, so the text does not refresh if the
 * connection changes while the screen is open.
 */
package all.router.admin.setup.all.routers;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the current Wi-Fi connection.
 */
public class WifiInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        TextView tvWifiInfo = new TextView(this);
        tvWifiInfo.setPadding(32, 32, 32, 32);
        // Addresses are ints with the first octet in the lowest byte, the order formatIpAddress
        // expects; an unset DHCP field is 0 and prints as 0.0.0.0.
        tvWifiInfo.setText("SSID: " + info.getSSID()
                + "\nBSSID: " + info.getBSSID()
                + "\nIP address: " + Formatter.formatIpAddress(info.getIpAddress())
                + "\nGateway: " + Formatter.formatIpAddress(dhcpInfo.gateway)
                + "\nNetmask: " + Formatter.formatIpAddress(dhcpInfo.netmask)
                + "\nDNS 1: " + Formatter.formatIpAddress(dhcpInfo.dns1)
                + "\nDNS 2: " + Formatter.formatIpAddress(dhcpInfo.dns2)
                + "\nLink speed: " + info.getLinkSpeed() + " Mbps");
        setContentView(tvWifiInfo);
    }
}
