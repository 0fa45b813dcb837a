/*
 * Lists system messages in two row kinds chosen by each item's message id: a plain row with time,
 * type, content and an operate text, and a detail row with time, title, an optional picture and an
 * abstract. The view type for a position decides which holder onCreateViewHolder builds, and
 * onBindViewHolder tells the holders apart by class. Clicks go to one listener: the operate text
 * of type 1 plain rows reports a position, and a detail row reports the item's id and message id.
 */
package com.ixvador.lookingfor.adapter;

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

import com.bumptech.glide.Glide;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.base.BaseRecyclerAdapter;
import com.ixvador.lookingfor.bean.data.SystemMsgData;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;

public class SystemMsgAdapter extends BaseRecyclerAdapter<SystemMsgData, RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Stays null until setListener is called; every click handler checks it, so clicks before then
     * are dropped.
     */
    private SystemMsgItemListener listener;

    public SystemMsgAdapter(Context context) {
        super(context);
        mContext = context;
    }

    // Items without a message id use the plain layout; the message id itself is the view type otherwise.
    @Override
    public int getItemViewType(int position) {
        if (StringUtils.isEmpty(dataList.get(position).getMessage_id())) {
            return 0;
        } else {
            // A numeric id becomes the view type itself, so id "12" gives type 12 and a detail
            // row; an id that is not an integer throws NumberFormatException.
            return Integer.valueOf(dataList.get(position).getMessage_id());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SystemMsgData itemData = dataList.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvOperateTime.setText(itemData.getOperate_time());
            viewHolder.tvTypeName.setText(itemData.getType_name());
            viewHolder.tvContent.setText(itemData.getContent());
            viewHolder.tvOperateContent.setText(itemData.getOperate_content());

            // Both branches set the color and the click handler because holders are recycled, and
            // skipping one would keep the previous row's. Only type 1 rows get a click handler on
            // the operate text.
            if (itemData.getType() == 1) {
                viewHolder.tvOperateContent.setTextColor(context.getResources().getColor(R.color.theme_blue));
                viewHolder.tvOperateContent.setOnClickListener(v -> {
                    if (listener != null) {
                        // The position is read when the click happens, not at bind time, so it
                        // follows later moves of the row.
                        listener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            } else {
                viewHolder.tvOperateContent.setTextColor(context.getResources().getColor(R.color.red_f00));
                viewHolder.tvOperateContent.setOnClickListener(null);
            }
        } else {
            // Any holder that is not a plain ViewHolder is a SystemViewHolder, since
            // onCreateViewHolder creates only these two.
            SystemViewHolder viewHolder = (SystemViewHolder) holder;
            viewHolder.tvOperateTime.setText(itemData.getOperate_time());
            viewHolder.tvMessageTitle.setText(itemData.getMessage_title());

            if (StringUtils.isNotEmpty(itemData.getMessage_picture())) {
                // The stored picture value is a path appended to the upload domain from app
                // config, so domain "D/" and picture "p.png" give "D/p.png".
                String endpoint = AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN);
                ImageLoader.loadWithPlaceholder(mContext, endpoint + itemData.getMessage_picture(), viewHolder.imgPicture);
            } else {
                // Clearing cancels a load still pending from this holder's earlier row, and
                // dropping the drawable removes that row's picture.
                Glide.with(mContext).clear(viewHolder.imgPicture);
                viewHolder.imgPicture.setImageDrawable(null);
            }

            viewHolder.tvMessageAbstract.setText(itemData.getMessage_abstract());
            viewHolder.layout.setOnClickListener(v -> {
                if (listener != null) {
                    // itemData is captured at bind time, so the click reports the item this holder
                    // was last bound to.
                    listener.onMessageClick(itemData.getId(), itemData.getMessage_id());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only a view type above zero, meaning a positive numeric message id, gets the detail
        // layout; 0 from an empty id, and any negative id, use the plain layout.
        if (viewType > 0) {
            return new SystemViewHolder(inflater.inflate(R.layout.item_system_msg_details_, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_system_msg, parent, false));
        }
    }

    public void setListener(SystemMsgItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives both kinds of row click: onItemClick comes from the operate text of type 1 plain
     * rows and onMessageClick from the whole detail row.
     */
    public interface SystemMsgItemListener {

        void onItemClick(View v, int position);

        void onMessageClick(int id, String msgId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_operate_time)
        TextView tvOperateTime;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_operate_content)
        TextView tvOperateContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class SystemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.tv_operate_time)
        TextView tvOperateTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.img_picture)
        ImageView imgPicture;
        @BindView(R.id.tv_message_abstract)
        TextView tvMessageAbstract;

        public SystemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
