/*
 * Shows four freeze-duration choices as images, with a check mark on the selected one. The row
 * count is fixed at four and each image is chosen by position, not from dataList. The selection
 * changes only through setSelectedPosition. A tap on an unselected row is just reported to the
 * listener, which has to call setSelectedPosition to move the mark.
 */
package com.ixvador.lookingfor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.base.BaseRecyclerAdapter;

public class FreezingTimeAdapter extends BaseRecyclerAdapter<String, FreezingTimeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts at 0, so the first choice shows as selected until it is set.
     */
    private int selectedPosition;
    private FriendItemListener itemListener;

    public FreezingTimeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Rebinds every row so the old mark is hidden and the new one shown.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_freezing_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getItemCount is 4, so only positions 0 to 3 reach this switch, each with its own icon.
        switch (position) {
            case 0:
                holder.imgFreezingTime.setImageResource(R.mipmap.icon_freeze_1);
                break;
            case 1:
                holder.imgFreezingTime.setImageResource(R.mipmap.icon_freeze_2);
                break;
            case 2:
                holder.imgFreezingTime.setImageResource(R.mipmap.icon_freeze_3);
                break;
            case 3:
                holder.imgFreezingTime.setImageResource(R.mipmap.icon_freeze_4);
                break;
        }

        // Both branches set visibility, so a recycled holder cannot keep a stale mark.
        if (position == selectedPosition) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.GONE);
        }


        // A tap on the already selected row does nothing; any other tap is reported only if a
        // listener is set.
        holder.layout.setOnClickListener(v -> {
            if (selectedPosition != holder.getLayoutPosition()) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }

    public void setItemListener(FriendItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Fixed at four, independent of the size of dataList.
     */
    @Override
    public int getItemCount() {
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.imgFreezingTime)
        ImageView imgFreezingTime;
        @BindView(R.id.imgSelect)
        ImageView imgSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
