/*
 * Shows a list of friend requests from the inherited dataList. Each row shows the request time,
 * the requester's nickname and phone number, and either Refuse and Agree buttons or a final status
 * text. apply_status decides which of these a row shows. Taps on the two buttons are passed to the
 * listener given through setItemListener, together with the row's position.
 */
package com.ixvador.lookingfor.adapter;

import android.annotation.SuppressLint;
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
import com.ixvador.lookingfor.bean.data.ApplyMsgData;

/**
 * adapter of show add msg.
 * 显示申请添加好友
 */
public class AddMsgAdapter extends BaseRecyclerAdapter<ApplyMsgData, AddMsgAdapter.ViewHolder> {
    /**
     * Kept only to resolve string resources in getStringById.
     */
    private Context mContext;
    /**
     * May be null; the button taps are then ignored.
     */
    private ApplyActionListener itemListener;

    public AddMsgAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_add_msg, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApplyMsgData data = dataList.get(position);
        holder.tvApplyTime.setText(data.getApply_time());
        // A nickname A and phone 5551234 give the label A“5551234”.
        holder.tvPhone.setText(data.getNickname() + "“" + data.getPhone() + "”");

        // A status above zero means the request is decided: 1 shows the agree text and any other
        // positive value shows the refuse text. Zero or a negative value shows the two buttons.
        // Both branches set all three visibilities, so a recycled holder never keeps the other
        // state.
        if (data.getApply_status() > 0) {
            holder.btnRefuse.setVisibility(View.GONE);
            holder.btnAgree.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            if (data.getApply_status() == 1) {
                holder.tvStatus.setText(getStringById(R.string.message_add_status_agree));
            } else {
                holder.tvStatus.setText(getStringById(R.string.message_add_status_refuse));
            }
        } else {
            holder.tvStatus.setVisibility(View.GONE);
            holder.btnRefuse.setVisibility(View.VISIBLE);
            holder.btnAgree.setVisibility(View.VISIBLE);
        }


        // The position is read with getLayoutPosition when the tap happens, not taken from the
        // bind argument, so it stays right after rows move. The handler is replaced on every bind.
        holder.btnRefuse.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onRefuseClick(v, holder.getLayoutPosition());
            }
        });

        holder.btnAgree.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onAgreeClick(v, holder.getLayoutPosition());
            }
        });
    }

    /**
     * Resolves the text through the context given to the constructor.
     */
    private String getStringById(int id) {
        return mContext.getResources().getString(id);
    }

    public void setItemListener(ApplyActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives the tapped button view and the position of its row.
     */
    public interface ApplyActionListener {
        void onRefuseClick(View view, int position);

        void onAgreeClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvApplyTime)
        TextView tvApplyTime;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.btnRefuse)
        TextView btnRefuse;
        @BindView(R.id.btnAgree)
        TextView btnAgree;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
