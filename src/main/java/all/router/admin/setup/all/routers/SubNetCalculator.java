package all.router.admin.setup.all.routers;

import androidx.appcompat.app.AppCompatActivity;

public class SubNetCalculator extends AppCompatActivity {
}
