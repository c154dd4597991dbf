/*
 * Shows a list of password strings as rows, each with a copy action that puts the row's text on
 * the system clipboard and a save action that stores it with the current time through DBHelper.
 * getView builds every row from the list given to the constructor, and getDate formats the
 * timestamp that the save action records.
 */
package all.router.admin.setup.all.routers.Adapter;

import all.router.admin.setup.all.routers.DatabaseHelper.DBHelper;
import all.router.admin.setup.all.routers.Model.PasswordModel;
import all.router.admin.setup.all.routers.R;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PwdAdapter extends BaseAdapter {
    ArrayList<String> result;
    Context context;
    DBHelper dbHelper;
    int[] imageId;
    /**
     * Static, so all PwdAdapter instances share one inflater, and each constructor call replaces
     * it with one taken from its own context.
     */
    private static LayoutInflater inflater = null;

    /**
     * Groups the three views of one row; getView makes a new Holder on each call, and that row's
     * click listeners capture it.
     */
    public class Holder {
        TextView copy;
        TextView save;
        TextView tv;
    }

    public PwdAdapter(Context context, ArrayList<String> passwords) {
        this.result = passwords;
        this.context = context;
        this.dbHelper = new DBHelper(this.context);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.result.size();
    }

    /**
     * Returns the position itself, not the string stored at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        final Holder holder = new Holder();
        // A new row is inflated on every call, and the view passed in for reuse is ignored.
        View rowView = inflater.inflate(R.layout.pwd_item, null);
        holder.tv = rowView.findViewById(R.id.textView1);
        holder.copy = rowView.findViewById(R.id.imageView1);
        holder.save = rowView.findViewById(R.id.save);
        try {
            holder.tv.setText(this.result.get(i));

            holder.copy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) PwdAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Reads the row's TextView when the button is clicked; that text was set from
                    // result at the same position above.
                    clipboard.setText(holder.tv.getText());
                    Toast.makeText(PwdAdapter.this.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            });
            holder.save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the password text and a timestamp are set on the model before the
                    // insert, and no id is assigned here.
                    PasswordModel passwordModel = new PasswordModel();
                    passwordModel.setLastPassword(holder.tv.getText().toString());
                    passwordModel.setDateTime(getDate(Calendar.getInstance().getTime()));
                    PwdAdapter.this.dbHelper.insertLastPassword(passwordModel);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }

    public String getDate(Date date) {
        try {
            // The pattern gives a two-digit day, an abbreviated month name, a four-digit year, two
            // spaces, then a 12-hour time with an AM/PM marker; the month name and marker follow
            // the default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy  hh:mm a");
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
