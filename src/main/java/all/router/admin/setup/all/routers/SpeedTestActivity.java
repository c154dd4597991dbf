/*
 * On btnStart the trimmed server text goes to a new thread, where measure runs three timed HTTP
 * transfers in order, ping, download and upload, fills one SpeedTestModel and posts it to the main
 * thread. There the labels are updated, the model is inserted through the shared DBHelper and the
 * list is rebuilt from every stored row. An IOException at any step abandons the whole run with a
 * toast and stores nothing. showResults also runs once in onCreate so earlier results show before
 * any test.
 */
package all.router.admin.setup.all.routers;

import all.router.admin.setup.all.routers.Adapter.SpeedTestAdapter;
import all.router.admin.setup.all.routers.DatabaseHelper.DBHelper;
import all.router.admin.setup.all.routers.Model.SpeedTestModel;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Measures ping, download and upload against the server in the field (GET /<n> answers n bytes,
 * POST answers the length of its body), stores each result and lists the stored ones.
 */
public class SpeedTestActivity extends AppCompatActivity {
    /**
     * The download asks the server for 2,000,000 bytes; the speed uses the bytes actually read,
     * not this constant.
     */
    private static final int DOWNLOAD_BYTES = 2000000;
    /**
     * The upload sends a zero-filled array of this size, and the speed assumes every byte was
     * sent.
     */
    private static final int UPLOAD_BYTES = 1000000;
    EditText etServer;
    TextView tvSpeedPing, tvSpeedDownload, tvSpeedUpload;
    RecyclerView recyclerView;
    DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        etServer = findViewById(R.id.etServer);
        tvSpeedPing = findViewById(R.id.tvSpeedPing);
        tvSpeedDownload = findViewById(R.id.tvSpeedDownload);
        tvSpeedUpload = findViewById(R.id.tvSpeedUpload);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dbHelper = new DBHelper(this);
        showResults();
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on the main thread and captured for the worker. An empty field gives
                // addresses such as "/0", which new URL rejects with MalformedURLException, an
                // IOException, so the failure toast appears.
                final String server = etServer.getText().toString().trim();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        measure(server);
                    }
                }).start();
            }
        });
    }

    private void showResults() {
        recyclerView.setAdapter(new SpeedTestAdapter(this, dbHelper.getAllSpeedTests()));
    }

    private void measure(final String server) {
        try {
            final SpeedTestModel model = new SpeedTestModel();
            long start = System.nanoTime();
            // Ping is the whole time of a zero-byte request including connection setup, so it
            // reads higher than a bare network round trip.
            transfer(server + "/0", null);
            // The nanosecond difference divided by 1,000,000 truncates to whole milliseconds:
            // 45,700,000 ns gives "45 ms".
            model.setPing((System.nanoTime() - start) / 1000000 + " ms");
            start = System.nanoTime();
            long bytes = transfer(server + "/" + DOWNLOAD_BYTES, null);
            model.setDownload(mbps(bytes, start));
            start = System.nanoTime();
            // A body turns the request into a POST to the server root; the reply is counted and
            // dropped, and the speed uses UPLOAD_BYTES instead.
            transfer(server + "/", new byte[UPLOAD_BYTES]);
            model.setUpload(mbps(UPLOAD_BYTES, start));
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The SSID is read after the transfers, so if the network changes during a test the
            // later network is recorded.
            model.setNetworkName(wifiManager.getConnectionInfo().getSSID());
            model.setHostName(new URL(server).getHost());
            model.setDateTime(new SimpleDateFormat("dd MMM yyyy  hh:mm a").format(new Date()));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvSpeedPing.setText("Ping: " + model.getPing());
                    tvSpeedDownload.setText("Download: " + model.getDownload());
                    tvSpeedUpload.setText("Upload: " + model.getUpload());
                    // The insert happens on the main thread before showResults, so the reloaded
                    // list already holds the new row.
                    dbHelper.insertSpeedTest(model);
                    showResults();
                }
            });
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SpeedTestActivity.this, "Server does not answer: " + server, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private static String mbps(long bytes, long start) {
        // bytes × 8 over elapsed nanoseconds gives Gbit/s, and the extra factor 1000 makes it
        // Mbit/s: 2,000,000 bytes in 1.6e9 ns gives 16,000,000,000 / 1.6e9 = 10.00 Mbit/s.
        // Locale.US keeps a dot as the decimal separator.
        return String.format(Locale.US, "%.2f Mbit/s", bytes * 8000.0 / (System.nanoTime() - start));
    }

    /** Sends the upload, if any, and returns the number of bytes read back. */
    private static long transfer(String address, byte[] upload) throws IOException {
        // Each call opens a new connection; it allows 5 s to connect and 10 s between reads, after
        // which a SocketTimeoutException, an IOException, ends the run.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (upload != null) {
                connection.setDoOutput(true);
                // Fixed-length streaming sends the body without buffering it whole and sets
                // Content-Length to its size.
                connection.setFixedLengthStreamingMode(upload.length);
                connection.getOutputStream().write(upload);
            }
            long count = 0;
            // getInputStream throws for HTTP statuses of 400 and above, so a server answering 404
            // ends the run like a network failure.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream; bytes are only counted, and the 8192-byte
                // buffer is reused for every chunk.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    count += n;
                }
            }
            return count;
        } finally {
            // disconnect runs even when writing or reading throws, so each connection is released.
            connection.disconnect();
        }
    }
}
