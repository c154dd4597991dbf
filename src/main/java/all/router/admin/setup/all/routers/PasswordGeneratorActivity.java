/*
 * Reads a length from etLength and, on btnGenerate, builds ten strings by drawing each character
 * uniformly from CHARACTERS with one SecureRandom, then replaces the ListView's adapter with a
 * PwdAdapter over them. btnSavedPasswords builds a DBHelper and shows every saved password in
 * rvSaved through SavePasswordAdapter, reloading from the database on each tap.
 */
package all.router.admin.setup.all.routers;

import all.router.admin.setup.all.routers.Adapter.PwdAdapter;
import all.router.admin.setup.all.routers.Adapter.SavePasswordAdapter;
import all.router.admin.setup.all.routers.DatabaseHelper.DBHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Generates ten random passwords of the given length, and shows the saved ones on request.
 */
public class PasswordGeneratorActivity extends AppCompatActivity {
    /**
     * The pool holds 26 + 26 + 10 + 14 = 76 characters, so each drawn character adds about
     * log2(76) ≈ 6.25 bits: a length of 12 gives about 75 bits.
     */
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%&*()-_=+?";
    private final SecureRandom random = new SecureRandom();
    EditText etLength;
    ListView listView;
    RecyclerView rvSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_generator);
        etLength = findViewById(R.id.etLength);
        listView = findViewById(R.id.listView);
        rvSaved = findViewById(R.id.rvSaved);
        rvSaved.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnGenerate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generate();
            }
        });
        findViewById(R.id.btnSavedPasswords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvSaved.setAdapter(new SavePasswordAdapter(PasswordGeneratorActivity.this,
                        new DBHelper(PasswordGeneratorActivity.this).getAllSavePasswords()));
            }
        });
    }

    private void generate() {
        String text = etLength.getText().toString();
        // An empty field becomes 0; text that parseInt rejects, such as a value above 2147483647,
        // throws NumberFormatException out of the click handler.
        int length = text.isEmpty() ? 0 : Integer.parseInt(text);
        ArrayList<String> passwords = new ArrayList<>();
        // Zero only shows a toast and does not return; the loop guard then leaves the list empty,
        // so the adapter is still replaced and earlier passwords disappear.
        if (length == 0) {
            Toast.makeText(this, "Enter a password length", Toast.LENGTH_SHORT).show();
        }
        // length > 0 in the loop condition covers zero and negative lengths; a negative value
        // skips generation without any toast.
        for (int i = 0; length > 0 && i < 10; i++) {
            StringBuilder password = new StringBuilder();
            for (int j = 0; j < length; j++) {
                // nextInt(76) returns 0 to 75 with equal chance, so every pool character can
                // appear at any position, repeats included.
                password.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
            }
            passwords.add(password.toString());
        }
        listView.setAdapter(new PwdAdapter(this, passwords));
    }
}
