/*
 * Loads the whole login list from the raw resource once in onCreate and hands it to a
 * RouterPasswordAdapter. On every edit to either field, both current texts go to the adapter's
 * filter, so the list always reflects the two fields together rather than only the one just
 * changed.
 */
package all.router.admin.setup.all.routers;

import all.router.admin.setup.all.routers.Adapter.RouterPasswordAdapter;
import all.router.admin.setup.all.routers.Model.DataModel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Default router logins from res/raw/router_passwords.txt (one "brand,type,username,password" a
 * line; an empty type is none), filtered by the brand and type fields as the user types.
 */
public class RouterPasswordActivity extends AppCompatActivity {
    EditText etBrand, etType;
    RouterPasswordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_password);
        etBrand = findViewById(R.id.etBrand);
        etType = findViewById(R.id.etType);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is read in full before the adapter is made: the adapter keeps its own copy.
        adapter = new RouterPasswordAdapter(this, readLogins());
        recyclerView.setAdapter(adapter);
        // One watcher serves both fields; only afterTextChanged acts, when the Editable already
        // holds the new text.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read fresh on each change, so clearing one still filters by the
                // other.
                adapter.filter(etBrand.getText().toString(), etType.getText().toString());
            }
        };
        etBrand.addTextChangedListener(watcher);
        etType.addTextChangedListener(watcher);
    }

    private ArrayList<DataModel> readLogins() {
        ArrayList<DataModel> logins = new ArrayList<>();
        // InputStreamReader with no charset decodes with the platform default, which on Android is
        // UTF-8.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.router_passwords)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Limit -1 keeps trailing empty fields, so "brand,,admin," gives four fields with
                // an empty type and password instead of two; each line needs at least three commas
                // because fields[3] is read.
                String[] fields = line.split(",", -1);
                // Only the type turns into null when empty; an empty username or password stays an
                // empty string.
                logins.add(new DataModel(fields[0], fields[1].isEmpty() ? null : fields[1], fields[2], fields[3]));
            }
        } catch (IOException e) {
            // A read failure keeps the lines parsed so far, so the screen then shows a partial or
            // empty list.
            e.printStackTrace();
        }
        return logins;
    }
}
