package all.router.admin.setup.all.routers.Common;

import all.router.admin.setup.all.routers.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the user choose personalized (ads_const 0) or non-personalized (ads_const 1) ads. The
 * choice goes to the "pref_ads" preferences, which MainActivity reads at its next start.
 */
public class ChangeConsent_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_consent);
        findViewById(R.id.btnPersonalized).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveConsent(0);
            }
        });
        findViewById(R.id.btnNonPersonalized).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveConsent(1);
            }
        });
    }

    private void saveConsent(int adsConst) {
        getSharedPreferences("pref_ads", Context.MODE_PRIVATE).edit().putInt("ads_const", adsConst).apply();
        finish();
    }
}
