/*
 * Builds the screen in code as one padded TextView holding the privacy_policy string resource; no
 * layout file is inflated, so setContentView takes that view directly.
 */
package all.router.admin.setup.all.routers.Common;

import all.router.admin.setup.all.routers.R;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy.
 */
public class Privacy_Policy_activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvPolicy = new TextView(this);
        tvPolicy.setPadding(32, 32, 32, 32);
        tvPolicy.setText(R.string.privacy_policy);
        setContentView(tvPolicy);
    }
}
