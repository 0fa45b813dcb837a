/*
 * Lists friends with avatar, nickname, last report time and last address, and has an optional
 * single-choice mode. While selectedPosition is -1, the check images are hidden and every tap goes
 * to the listener. Once it is 0 or more, each row shows a checked or unchecked mark. A tap on
 * another row then moves the selection inside the adapter, and a tap on the selected row goes to
 * the listener.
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

import com.bumptech.glide.Glide;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.base.BaseRecyclerAdapter;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FriendAdapter extends BaseRecyclerAdapter<FriendsData, FriendAdapter.ViewHolder> {
    private Context mContext;
    private SimpleDateFormat dateFormat;
    private FriendItemListener itemListener;
    /**
     * -1 turns the choice mode off; any value of 0 or more turns it on and names the checked row.
     */
    private int selectedPosition = -1;

    @SuppressLint("SimpleDateFormat")
    public FriendAdapter(Context context) {
        super(context);
        this.mContext = context;
        // Gives text such as 2-digit month and day with 24-hour time, in the device's default time
        // zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Also switches the mode: passing -1 hides all marks. Every row is rebound.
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
        View view = inflater.inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FriendsData data = dataList.get(position);

        // With an empty avatar path a recycled holder drops the previous row's load and image and
        // shows the default avatar.
        if (StringUtils.isNotEmpty(data.getHead_portrait())) {
            // The stored avatar path is relative; the full address is the configured upload domain
            // followed by the path, e.g. domain D and path a/b.png give Da/b.png.
            String baseUrl = AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN);
            ImageLoader.load(mContext, baseUrl + data.getHead_portrait(), holder.imgAvatar);
        } else {
            Glide.with(mContext).clear(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.mipmap.icon_default_avatar);
        }

        holder.tvName.setText(data.getFriend_nickname());

        if (data.hasPosition()) {
            // loc_time holds seconds. Multiplying by 1000L works in long, so large values do not
            // overflow int; 60 becomes 60000 milliseconds.
            String time = dateFormat.format(new Date(data.getPosition().getLoc_time() * 1000L));
            holder.tvLastTime.setText(time);
            holder.tvLastPosition.setText(data.getPosition().getFormatted_address());
        } else {
            // Clearing the texts keeps a recycled row from showing the previous friend's time and
            // place.
            holder.tvLastTime.setText("");
            holder.tvLastPosition.setText("");
        }

        // The mode is on: every row shows a mark, checked only on the selected position.
        if (selectedPosition >= 0) {
            holder.imgSelect.setVisibility(View.VISIBLE);
            if (selectedPosition == position) {
                holder.imgSelect.setImageResource(R.mipmap.icon_checked);
            } else {
                holder.imgSelect.setImageResource(R.mipmap.icon_unchecked);
            }
        } else {
            holder.imgSelect.setVisibility(View.GONE);
        }

        // In choice mode, a tap on a different row moves the selection and rebinds all rows
        // without calling the listener. A tap on the selected row, or any tap while the mode is
        // off, reaches the listener if one is set.
        holder.layout.setOnClickListener(v -> {
            if (selectedPosition >= 0 && selectedPosition != holder.getLayoutPosition()) {
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
            } else {
                if (itemListener != null) {
                    itemListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.imgSelect)
        ImageView imgSelect;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvLastTime)
        TextView tvLastTime;
        @BindView(R.id.tvLastPosition)
        TextView tvLastPosition;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May be null; taps that would reach it are then ignored.
     */
    public void setItemListener(FriendItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
