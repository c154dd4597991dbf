/*
 * Runs a speed test from the app against a local HTTP server and checks the result lines, the
 * stored record and its deletion. It then checks the error path when nothing listens. start()
 * opens the screen from MainActivity, enters the server URL and taps Start. Results arrive in the
 * background, so they are awaited with Device.waitFor.
 */
package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.router.admin.setup.all.routers.DatabaseHelper.DBHelper;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import speedtest.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    @Test
    public void measuresStoresAndDeletes() throws Exception {
        // Port 0 picks a free port, read back from the server's address. The server answers GET /n
        // with n bytes and a POST with its body length.
        HttpServer server = SpeedTestServer.start(0);
        try {
            SpeedTestActivity screen = start("http://localhost:" + server.getAddress().getPort());
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            // One stored result in the list marks the end of the run.
            Device.waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertTrue(Device.text(screen, R.id.tvSpeedPing).matches("Ping: \\d+ ms"));
            assertTrue(Device.text(screen, R.id.tvSpeedDownload).matches("Download: [\\d.]+ Mbit/s"));
            assertTrue(Device.text(screen, R.id.tvSpeedUpload).matches("Upload: [\\d.]+ Mbit/s"));
            // Pending main-thread work runs before the host and network name are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("localhost", Device.text(screen, R.id.hostName));
            assertEquals("\"HomeNet\"", Device.text(screen, R.id.tvNetworkName));
            screen.findViewById(R.id.btnDelete).performClick();
            assertEquals(0, list.getAdapter().getItemCount());
            assertTrue(new DBHelper(screen).getAllSpeedTests().isEmpty());
        } finally {
            // Stopping in finally frees the port even if an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void serverThatDoesNotAnswerStoresNothing() throws Exception {
        int port;
        // Closing the socket once its free port is known leaves a port that refuses connections,
        // so the app must toast the URL and store nothing.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SpeedTestActivity screen = start("http://localhost:" + port);
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server does not answer: http://localhost:" + port, ShadowToast.getTextOfLatestToast());
        assertTrue(new DBHelper(screen).getAllSpeedTests().isEmpty());
    }

    private static SpeedTestActivity start(String server) throws Exception {
        Device.wifi();
        SpeedTestActivity screen = Device.open(R.id.btnSpeedTest, SpeedTestActivity.class);
        ((EditText) screen.findViewById(R.id.etServer)).setText(server);
        screen.findViewById(R.id.btnStart).performClick();
        return screen;
    }
}
