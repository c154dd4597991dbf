/*
 * Checks the list of router logins and its two filters: brand and type narrow the RecyclerView
 * together, and each setText filters at once, with no looper idling.
 */
package all.router.admin.setup.all.routers;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterPasswordActivityTest {
    @Test
    public void listsAndFiltersLogins() throws Exception {
        Device.wifi();
        RouterPasswordActivity screen = Device.open(R.id.btnRouterPassword, RouterPasswordActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        EditText brand = screen.findViewById(R.id.etBrand);
        EditText type = screen.findViewById(R.id.etType);
        // The full list has 12 entries with Linksys first. "netgear" leaves 2, adding "dsl" leaves
        // 1, "dsl" alone leaves 4, and clearing both restores all 12.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Linksys", Device.text(screen, R.id.txtBrand));
        brand.setText("netgear");
        assertEquals(2, list.getAdapter().getItemCount());
        type.setText("dsl");
        assertEquals(1, list.getAdapter().getItemCount());
        brand.setText("");
        assertEquals(4, list.getAdapter().getItemCount());
        type.setText("");
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
