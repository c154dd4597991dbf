/*
 * On btnCalculate, calculate parses the dotted address into a 32-bit value held in a long, builds
 * the mask from the prefix and derives network and broadcast with bitwise and and or; format turns
 * each value back into dotted text. Every kind of bad input, whether non-numeric text, a wrong
 * octet count or an octet or prefix out of range, ends in the single NumberFormatException catch
 * that shows a usage hint.
 */
package all.router.admin.setup.all.routers;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * IPv4 subnet calculator: an address and a prefix give the netmask, network, broadcast, first and
 * last usable host and the number of usable hosts (none for /31 and /32).
 */
public class SubNetCalculator extends AppCompatActivity {
    EditText etIpAddress, etPrefix;
    TextView tvSubnetResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subnet_calculator);
        etIpAddress = findViewById(R.id.etIpAddress);
        etPrefix = findViewById(R.id.etPrefix);
        tvSubnetResult = findViewById(R.id.tvSubnetResult);
        findViewById(R.id.btnCalculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });
    }

    private void calculate() {
        // Limit -1 keeps empty pieces, so "192.168.1." yields four parts with an empty last one,
        // which parseInt then rejects.
        String[] octets = etIpAddress.getText().toString().trim().split("\\.", -1);
        try {
            int prefix = Integer.parseInt(etPrefix.getText().toString().trim());
            if (octets.length != 4 || prefix < 0 || prefix > 32) {
                // Thrown by hand so range errors share the message shown for parse errors.
                throw new NumberFormatException();
            }
            long address = 0;
            for (String octet : octets) {
                int value = Integer.parseInt(octet);
                if (value < 0 || value > 255) {
                    throw new NumberFormatException();
                }
                address = address << 8 | value;
            }
            // A long avoids int shifts being taken mod 32: prefix 0 shifts by 32 to
            // 0xFFFFFFFF00000000, which the mask cuts to 0, and /24 gives 0xFFFFFF00, which is
            // 255.255.255.0.
            long mask = 0xFFFFFFFFL << (32 - prefix) & 0xFFFFFFFFL;
            long network = address & mask;
            // ~ binds tighter than &, and & tighter than |, so this is network | (~mask &
            // 0xFFFFFFFF); for /24 that sets the low 8 bits, giving 192.168.1.255.
            long broadcast = network | ~mask & 0xFFFFFFFFL;
            // /31 gives broadcast − network − 1 = 0 hosts, /32 gives −1 clamped to 0, and /24
            // gives 255 − 1 = 254.
            long hosts = Math.max(0, broadcast - network - 1);
            tvSubnetResult.setText("Netmask: " + format(mask)
                    + "\nNetwork: " + format(network)
                    + "\nBroadcast: " + format(broadcast)
                    + "\nFirst host: " + (hosts > 0 ? format(network + 1) : "-")
                    + "\nLast host: " + (hosts > 0 ? format(broadcast - 1) : "-")
                    + "\nHosts: " + hosts);
        } catch (NumberFormatException e) {
            tvSubnetResult.setText("Enter an IPv4 address such as 192.168.1.10 and a prefix from 0 to 32");
        }
    }

    private static String format(long address) {
        // Shifts each byte down and masks it, highest first; values here are never negative, so
        // the signed shift changes nothing.
        return (address >> 24 & 255) + "." + (address >> 16 & 255) + "." + (address >> 8 & 255) + "." + (address & 255);
    }
}
