/*
 * Shows a track as a list of positions, each row giving a formatted address and a creation time;
 * the last position is drawn with item_track_footer and the others with item_track_line, both held
 * by the same ViewHolder type.
 */
package com.ixvador.lookingfor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.base.BaseRecyclerAdapter;
import com.ixvador.lookingfor.bean.data.PositionData;

public class TrackLineAdapter extends BaseRecyclerAdapter<PositionData, TrackLineAdapter.ViewHolder> {

    private Context mContext;

    public TrackLineAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TrackLineAdapter.ViewHolder holder, int position) {
        PositionData itemData = dataList.get(position);
        // Only items not flagged as end get their address and time written; an end item's row is
        // left as it is.
        if (!itemData.isEnd()) {
            holder.tvName.setText(itemData.getFormatted_address());
            holder.tvTime.setText(itemData.getCreate_time());
        }
    }

    // The last item gets its own view type.
    @Override
    public int getItemViewType(int position) {
        // With four items, position 3 gets type 1 and the footer layout, while positions 0 to 2
        // take the base adapter's type.
        if (position == dataList.size() - 1) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public TrackLineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts go through the same ViewHolder, which binds tv_name and tv_time as required
        // views, so the footer layout needs them too.
        if (viewType == 1) {
            return new TrackLineAdapter.ViewHolder(inflater.inflate(R.layout.item_track_footer, parent, false));
        } else {
            return new TrackLineAdapter.ViewHolder(inflater.inflate(R.layout.item_track_line, parent, false));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
