/*
 * Takes a host from etHost, shows a pinging message and then resolves and probes the host on a new
 * background thread, so the name lookup and the wait of up to 3 seconds never block the main
 * thread. The result string comes back to tvPingResult through runOnUiThread. ping is static and
 * touches no views, which keeps the thread's work apart from UI state.
 */
package all.router.admin.setup.all.routers;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Pings a host: resolves it and checks, off the main thread, whether it answers.
 */
public class NetworkToolActivity extends AppCompatActivity {
    EditText etHost;
    TextView tvPingResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_tool);
        etHost = findViewById(R.id.etHost);
        tvPingResult = findViewById(R.id.tvPingResult);
        findViewById(R.id.btnPing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means input of only spaces counts as empty and is rejected before any
                // thread starts.
                final String host = etHost.getText().toString().trim();
                if (host.isEmpty()) {
                    Toast.makeText(NetworkToolActivity.this, "Enter a host", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvPingResult.setText("Pinging " + host + "...");
                // Each tap starts its own thread, so several taps run side by side and whichever
                // finishes last sets the text.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String result = ping(host);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvPingResult.setText(result);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private static String ping(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            long start = System.nanoTime();
            // isReachable waits at most 3000 ms; the clock runs around this call only, so time
            // spent on name resolution above is not counted.
            boolean reachable = address.isReachable(3000);
            // The nanosecond difference divided by 1,000,000 gives whole milliseconds, truncated:
            // 2,400,000 ns reads as 2 ms.
            long ms = (System.nanoTime() - start) / 1000000;
            return address.getHostAddress() + (reachable ? " reachable in " + ms + " ms" : " not reachable");
        } catch (UnknownHostException e) {
            // Resolution failed, so the message repeats the input text because there is no address
            // to show.
            return "Unknown host: " + host;
        } catch (IOException e) {
            return host + " not reachable";
        }
    }
}
