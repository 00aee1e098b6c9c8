/*
 * Lists place results with a name, an address and a formatted distance, and highlights at most one
 * row. The caller sets the highlighted position through singleChoose, which rebinds every row. A
 * row tap only reports its position and the whole list to the listener, so the caller decides
 * whether to call singleChoose.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.LocationInfo;

import java.util.List;

/**
 * @Description:选点列表：名称、详细地址、距离；singleChoose 高亮选中的一行
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {

    private final Context context;
    private final List<LocationInfo> list;
    /**
     * Position of the highlighted row. The value -1, or any position outside the list, highlights
     * no row.
     */
    private int selected = -1;
    private OnItemSettingsClickListener onItemSettingsClickListener;

    public LocationListAdapter(Context context, List<LocationInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemSettingsClickListener(OnItemSettingsClickListener onItemSettingsClickListener) {
        this.onItemSettingsClickListener = onItemSettingsClickListener;
    }

    /**
     * Rebinds all rows because the previous selection is overwritten, not remembered. The old row
     * therefore loses its highlight without the adapter tracking which row it was.
     */
    public void singleChoose(int pos) {
        selected = pos;
        notifyDataSetChanged();
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final LocationViewHolder holder, int position) {
        LocationInfo info = list.get(position);
        holder.tvName.setText(info.getName());
        holder.tvContent.setText(info.getContent());
        // e.g. 850 m shows "850m", 2345 m shows "2.3km"
        double d = info.getDistance();
        // The km branch starts at exactly 1000, which shows 1.0km. Below that the metres are
        // rounded, so 999.6 shows 1000m.
        holder.tvDistance.setText(d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000));
        holder.itemView.setSelected(position == selected);
        // The colour is set in both branches, because a recycled holder would otherwise keep the
        // highlight colour of the row it showed before.
        holder.tvName.setTextColor(ContextCompat.getColor(context, position == selected ? R.color.yellow_bg8 : R.color.black_font));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSettingsClickListener != null) {
                    // Reads the position at click time, so a row that moved after binding reports
                    // where it is now. During a pending layout change the position can be
                    // NO_POSITION (-1).
                    onItemSettingsClickListener.onClick(holder.getAdapterPosition(), list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvDistance;

        LocationViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvDistance = itemView.findViewById(R.id.tv_distance);
        }
    }

    public interface OnItemSettingsClickListener {
        void onClick(int position, List<LocationInfo> list);
    }
}
