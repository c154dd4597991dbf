/*
 * Shows stored speed-test results, one per row with network name, ping, download, upload, host
 * name and time, and lets the user delete a result. Deleting removes the database record by id
 * through DBHelper, drops the entry from the list shared with the caller, and redraws all rows.
 * SavePasswordAdapter follows the same pattern for saved passwords.
 */
package all.router.admin.setup.all.routers.Adapter;

import all.router.admin.setup.all.routers.DatabaseHelper.DBHelper;
import all.router.admin.setup.all.routers.Model.SpeedTestModel;
import all.router.admin.setup.all.routers.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SpeedTestAdapter extends RecyclerView.Adapter<SpeedTestAdapter.AlbumViewHolder> {
    DBHelper dbHelper;
    private Context context;
    /**
     * The caller's list itself, not a copy, so deletions change it for the caller too.
     */
    private List<SpeedTestModel> list;

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView btnDelete;
        TextView hostName;
        TextView tvDateTime;
        TextView tvDownload;
        TextView tvNetworkName;
        TextView tvPing;
        TextView tvUpload;

        AlbumViewHolder(View itemView) {
            super(itemView);
            this.tvNetworkName = itemView.findViewById(R.id.tvNetworkName);
            this.tvPing = itemView.findViewById(R.id.tvPing);
            this.tvDownload = itemView.findViewById(R.id.tvDownload);
            this.tvUpload = itemView.findViewById(R.id.tvUpload);
            this.hostName = itemView.findViewById(R.id.hostName);
            this.tvDateTime = itemView.findViewById(R.id.tvDateTime);
            this.btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }

    public SpeedTestAdapter(Context mContext, List<SpeedTestModel> speedTests) {
        this.list = speedTests;
        this.context = mContext;
        this.dbHelper = new DBHelper(this.context);
    }

    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_test, null, false));
    }

    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        // Each of the six fields comes from the same list entry and is passed to setText as the
        // model returns it, with no formatting here.
        holder.tvNetworkName.setText(this.list.get(position).getNetworkName());
        holder.tvPing.setText(this.list.get(position).getPing());
        holder.tvDownload.setText(this.list.get(position).getDownload());
        holder.tvUpload.setText(this.list.get(position).getUpload());
        holder.hostName.setText(this.list.get(position).getHostName());
        holder.tvDateTime.setText(this.list.get(position).getDateTime());
        // A new listener is set on every bind and replaces the previous one, so the position it
        // captures is the one from this bind.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The database delete runs first, using the id of the entry still at this
                // position. Removing from the list first would make get(position) return the
                // following entry.
                SpeedTestAdapter.this.dbHelper.deleteSpeedTest(SpeedTestAdapter.this.list.get(position).getId());
                SpeedTestAdapter.this.list.remove(position);
                // The full refresh rebinds the remaining rows, so rows after the removed one get
                // listeners with their new positions, each one lower.
                SpeedTestAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public int getItemCount() {
        return this.list.size();
    }
}
