package all.router.admin.setup.all.routers.Common;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy_Policy_activity extends AppCompatActivity {
}
