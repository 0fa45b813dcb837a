/*
 * Lists VIP plans with a single choice: each row shows the plan's name and amount, and its layout
 * is marked selected when its position matches selectedPosition. A tap on another row moves the
 * selection and rebinds every row, and getSelectedPosition lets callers read the choice.
 */
package com.ixvador.lookingfor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.base.BaseRecyclerAdapter;
import com.ixvador.lookingfor.bean.data.VipSetmealData;

public class VipAdapter extends BaseRecyclerAdapter<VipSetmealData, VipAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Defaults to 0, so the first plan is selected before any tap, and 0 is still returned when
     * the list is empty.
     */
    private int selectedPosition;

    public VipAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VipAdapter.ViewHolder holder, int position) {
        VipSetmealData vipSetmealData = dataList.get(position);
        holder.level.setText(vipSetmealData.getName());
        holder.money.setText(String.valueOf(vipSetmealData.getAmount()));
        // Set on every bind, so a recycled row also drops a selected state it had for an earlier
        // item.
        holder.layout.setSelected(position == selectedPosition);
        holder.layout.setOnClickListener(v -> {
            if (selectedPosition != holder.getLayoutPosition()) {
                selectedPosition = holder.getLayoutPosition();
                // Rebinding all rows is what clears the highlight on the row that was selected
                // before.
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public VipAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipAdapter.ViewHolder(inflater.inflate(R.layout.item_vip, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.level)
        TextView level;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
