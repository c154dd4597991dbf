/*
 * Binds router credential records (brand, type, username, password) to RecyclerView rows and
 * narrows them by brand and type text. The constructor keeps the caller's list as the displayed
 * set and copies its entries into a second list. filter clears the displayed list and refills it
 * from that copy, so an earlier filter never limits what a later one can match. onBindViewHolder
 * and getItemCount read only the displayed list, and filter ends with notifyDataSetChanged so the
 * RecyclerView redraws from it.
 */
package all.router.admin.setup.all.routers.Adapter;

import all.router.admin.setup.all.routers.Model.DataModel;
import all.router.admin.setup.all.routers.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class RouterPasswordAdapter extends RecyclerView.Adapter<RouterPasswordAdapter.ViewHolder> implements Filterable {
    // Unfiltered copy of the data, used as the source when filtering
    private ArrayList<DataModel> arraylist = new ArrayList<>();
    Context context;
    /**
     * The same list object the caller passed in, so filtering also changes the caller's list.
     */
    private ArrayList<DataModel> dataSet;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public TextView txtBrand;
        public TextView txtPassword;
        public TextView txtType;
        public TextView txtUsername;

        public ViewHolder(View v) {
            super(v);
            this.layout = v;
            this.txtBrand = v.findViewById(R.id.txtBrand);
            this.txtType = v.findViewById(R.id.txtType);
            this.txtUsername = v.findViewById(R.id.txtUsername);
            this.txtPassword = v.findViewById(R.id.txtPassword);
        }
    }

    public RouterPasswordAdapter(Context context, ArrayList<DataModel> data) {
        this.context = context;
        this.dataSet = data;
        // This copy has to be taken here, before any filter call clears dataSet, or it would start
        // out empty.
        this.arraylist.addAll(this.dataSet);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.router_password_item, parent, false));
    }

    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {
        try {
            // Each field is read from the displayed list, which holds the result of the latest
            // filter call.
            holder.txtBrand.setText(this.dataSet.get(listPosition).getBrand());
            holder.txtPassword.setText(this.dataSet.get(listPosition).getPassword());
            holder.txtType.setText(this.dataSet.get(listPosition).getType());
            holder.txtUsername.setText(this.dataSet.get(listPosition).getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        return this.dataSet.size();
    }

    public Filter getFilter() {
        return null;
    }

    /**
     * Matching is case-insensitive substring matching: the record field and the query are both
     * lower-cased before contains. Which arguments are non-empty picks the branch. For example,
     * brand "tp" with type "" skips the first two branches and keeps each record whose brand
     * contains "tp".
     */
    public void filter(String brand, String type) {
        try {
            // Cleared first, so every branch rebuilds the displayed list from arraylist alone.
            this.dataSet.clear();
            if (!brand.isEmpty() && !type.isEmpty()) {
                Iterator<DataModel> it = this.arraylist.iterator();
                while (it.hasNext()) {
                    DataModel dataModel = it.next();
                    // Both criteria must hold. A record with a null type is skipped before
                    // toLowerCase is called on its type.
                    if (dataModel.getType() != null && dataModel.getType().toLowerCase(Locale.getDefault()).contains(type.toLowerCase()) && dataModel.getBrand().toLowerCase(Locale.getDefault()).contains(brand.toLowerCase())) {
                        try {
                            this.dataSet.add(dataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (!type.isEmpty()) {
                Iterator<DataModel> it = this.arraylist.iterator();
                while (it.hasNext()) {
                    DataModel dataModel = it.next();
                    if (dataModel.getType() != null && dataModel.getType().toLowerCase(Locale.getDefault()).contains(type.toLowerCase())) {
                        try {
                            this.dataSet.add(dataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (!brand.isEmpty()) {
                Iterator<DataModel> it = this.arraylist.iterator();
                while (it.hasNext()) {
                    DataModel dataModel = it.next();
                    // Type is not checked here, so a record with a null type can still match on
                    // brand.
                    if (dataModel.getBrand().toLowerCase(Locale.getDefault()).contains(brand.toLowerCase())) {
                        try {
                            this.dataSet.add(dataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (brand.isEmpty()) {
                Iterator<DataModel> it = this.arraylist.iterator();
                while (it.hasNext()) {
                    try {
                        this.dataSet.add(it.next());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Called once after the list is rebuilt, so the RecyclerView redraws every row.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
