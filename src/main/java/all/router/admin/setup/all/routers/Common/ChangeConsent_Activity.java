package all.router.admin.setup.all.routers.Common;

import androidx.appcompat.app.AppCompatActivity;

public class ChangeConsent_Activity extends AppCompatActivity {
}
