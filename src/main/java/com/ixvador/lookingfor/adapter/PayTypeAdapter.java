/*
 * Lists payment methods as a single-choice list. The selected row is held in the adapter and moved
 * by tapping a row; there is no listener, so callers read the choice through getSelectedPosition.
 * The icon and hint shown for a row depend on its type.
 */
package com.ixvador.lookingfor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.base.BaseRecyclerAdapter;
import com.ixvador.lookingfor.bean.data.PayTypeData;

public class PayTypeAdapter extends BaseRecyclerAdapter<PayTypeData, PayTypeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts at 0, so the first method is preselected.
     */
    private int selectedPosition;


    public PayTypeAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayTypeData data = dataList.get(position);

        // Made visible again on every bind, because the fallback branch hides it and holders are
        // recycled.
        holder.icon.setVisibility(View.VISIBLE);
        // Type 4 gets one icon and no hint. Type 5 gets another icon and the pay hint. Any other
        // type hides the icon with INVISIBLE, so its space stays and the names stay aligned.
        if(data.getType() == 4){
            holder.icon.setImageResource(R.mipmap.icon_pay_wx);
            holder.hint.setText("");
        }else if(data.getType() == 5){
            holder.icon.setImageResource(R.mipmap.icon_pay_al);
            holder.hint.setText(getStringById(R.string.vip_pay_hint));
        }else{
            holder.icon.setVisibility(View.INVISIBLE);
            holder.hint.setText("");
        }

        holder.name.setText(data.getName());

        // The check image is drawn through its selected state, set on every bind so that exactly
        // the chosen row is marked.
        holder.select.setSelected(position == selectedPosition);

        // A tap on a new row moves the selection and rebinds all rows; a tap on the selected row
        // changes nothing.
        holder.layout.setOnClickListener(v->{
            if (selectedPosition != holder.getLayoutPosition()) {
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
            }
        });

    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_type, parent,
                false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tvName)
        TextView name;
        @BindView(R.id.hint)
        TextView hint;
        @BindView(R.id.imgSelect)
        ImageView select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Resolves the text through the context given to the constructor.
     */
    private String getStringById(int id) {
        return mContext.getResources().getString(id);
    }
}
