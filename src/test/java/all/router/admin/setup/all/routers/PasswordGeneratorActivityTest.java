/*
 * Checks the password generator: a batch of passwords, copying one, saving one and deleting it.
 * generate() opens the screen from MainActivity and taps Generate. Rows are built with the
 * adapter's getView so their icons can be tapped. After deleting, DBHelper is queried directly to
 * confirm the database is empty too.
 */
package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.router.admin.setup.all.routers.DatabaseHelper.DBHelper;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordGeneratorActivityTest {
    @Test
    public void generatesAndCopies() throws Exception {
        PasswordGeneratorActivity screen = generate("12");
        ListView list = screen.findViewById(R.id.listView);
        // One tap fills ten rows, each of the requested length, here 12.
        assertEquals(10, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String password = ((TextView) row.findViewById(R.id.textView1)).getText().toString();
        assertEquals(12, password.length());
        // The copy icon puts that row's password as the first item of the primary clip.
        row.findViewById(R.id.imageView1).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((EditText) screen.findViewById(R.id.etLength)).setText("");
        // An empty length toasts and also empties the list, so the earlier ten rows are gone.
        screen.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Enter a password length", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void savedPasswordsShowAndDelete() throws Exception {
        PasswordGeneratorActivity screen = generate("8");
        ListView list = screen.findViewById(R.id.listView);
        View row = list.getAdapter().getView(3, null, list);
        // Row 3's save icon stores its password; the saved list then shows it with a non-empty
        // date and time.
        row.findViewById(R.id.save).performClick();
        screen.findViewById(R.id.btnSavedPasswords).performClick();
        // Pending main-thread work runs before the RecyclerView is read, so the saved list is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView saved = screen.findViewById(R.id.rvSaved);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals(((TextView) row.findViewById(R.id.textView1)).getText().toString(), Device.text(screen, R.id.tvSaveLastPassword));
        assertFalse(Device.text(screen, R.id.tvDateTime).isEmpty());
        // Delete must empty both the adapter and the rows returned by getAllSavePasswords.
        screen.findViewById(R.id.btnDeleteSavePassword).performClick();
        assertEquals(0, saved.getAdapter().getItemCount());
        assertTrue(new DBHelper(screen).getAllSavePasswords().isEmpty());
    }

    /** Opens the generator from MainActivity's button and taps Generate at the given length. */
    private static PasswordGeneratorActivity generate(String length) throws Exception {
        Device.wifi();
        PasswordGeneratorActivity screen = Device.open(R.id.btnPasswordGenerator, PasswordGeneratorActivity.class);
        ((EditText) screen.findViewById(R.id.etLength)).setText(length);
        screen.findViewById(R.id.btnGenerate).performClick();
        return screen;
    }
}
