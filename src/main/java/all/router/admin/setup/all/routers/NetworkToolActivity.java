package all.router.admin.setup.all.routers;

import androidx.appcompat.app.AppCompatActivity;

public class NetworkToolActivity extends AppCompatActivity {
}
