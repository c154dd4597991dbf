/*
 * Lists saved passwords with their save times and lets the user delete one. A row's delete button
 * removes the record from the database by id through DBHelper. It then removes the entry from the
 * in-memory list the adapter shares with its caller and refreshes the whole RecyclerView.
 */
package all.router.admin.setup.all.routers.Adapter;

import all.router.admin.setup.all.routers.DatabaseHelper.DBHelper;
import all.router.admin.setup.all.routers.Model.PasswordModel;
import all.router.admin.setup.all.routers.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SavePasswordAdapter extends RecyclerView.Adapter<SavePasswordAdapter.AlbumViewHolder> {
    DBHelper dbHelper;
    private Context context;
    /**
     * The caller's list itself, so deletions here remove entries from it as well.
     */
    private List<PasswordModel> list;

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView btnDeleteSavePassword;
        TextView tvDateTime;
        TextView tvSaveLastPassword;

        AlbumViewHolder(View itemView) {
            super(itemView);
            this.tvSaveLastPassword = itemView.findViewById(R.id.tvSaveLastPassword);
            this.tvDateTime = itemView.findViewById(R.id.tvDateTime);
            this.btnDeleteSavePassword = itemView.findViewById(R.id.btnDeleteSavePassword);
        }
    }

    public SavePasswordAdapter(Context mContext, List<PasswordModel> passwords) {
        this.list = passwords;
        this.context = mContext;
        this.dbHelper = new DBHelper(this.context);
    }

    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_password, null, false));
    }

    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        holder.tvSaveLastPassword.setText(this.list.get(position).getLastPassword());
        holder.tvDateTime.setText(this.list.get(position).getDateTime());
        // The listener captures the position from this bind, and it is replaced whenever the
        // holder is bound again.
        holder.btnDeleteSavePassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The id is read before the list entry is removed. Swapping these two lines would
                // delete the record that had moved into this position.
                SavePasswordAdapter.this.dbHelper.deleteSavePassword(SavePasswordAdapter.this.list.get(position).getId());
                SavePasswordAdapter.this.list.remove(position);
                // Refreshes every row, so each remaining holder is rebound and gets a listener
                // with its new position.
                SavePasswordAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public int getItemCount() {
        return this.list.size();
    }
}
