/*
 * Lists SOS contacts in rows that slide to reveal set and delete actions. The root of each row is
 * a LeftSlideView whose listener is this adapter, so the adapter records the one row whose menu is
 * open in openedSlideView. When another row starts to open, the recorded row is closed. While a
 * row is open, a tap on any content text only closes it. Taps are passed to the
 * ContactActionListener with the row's position.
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
import com.ixvador.lookingfor.bean.data.SOSContactData;
import com.ixvador.lookingfor.custview.LeftSlideView;
import com.ixvador.lookingfor.util.ScreenUtil;

/**
 * Edit Phone book adapter.
 * 编辑紧急求助人
 */
public class EditContactAdapter extends BaseRecyclerAdapter<SOSContactData, EditContactAdapter.ViewHolder>
        implements LeftSlideView.SlidingButtonListener {

    /**
     * Receives item and delete taps. It is called without a null check, so it must be set before a
     * row can be tapped.
     */
    private ContactActionListener itemListener;
    /**
     * Receives set taps. setItemListener assigns it the same object as itemListener.
     */
    private ContactActionListener actionListener;
    /**
     * The row whose menu is currently open, or null when none is open.
     */
    private LeftSlideView openedSlideView = null;


    public EditContactAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_edit_contact, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SOSContactData data = dataList.get(position);
        // A nickname A and phone 5551234 give the text A： 5551234, with a full-width colon.
        holder.textView.setText(data.getNickname() + "： " + data.getPhone());

        // Makes the content part as wide as the screen on every bind.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);

        // When a menu is open, the tap only closes it and no item click is reported.
        holder.textView.setOnClickListener((View v) -> {
            if (hasOpenedSlide()) {
                closeOpenedSlide();
            } else {
                int adapterPosition = holder.getLayoutPosition();
                itemListener.onItemClick(v, adapterPosition);
            }
        });

        holder.btn_Set.setOnClickListener(v -> {
            int adapterPosition = holder.getLayoutPosition();
            actionListener.onSetClick(v, adapterPosition);
        });

        holder.btn_Delete.setOnClickListener(v -> {
            int adapterPosition = holder.getLayoutPosition();
            itemListener.onDeleteClick(v, adapterPosition);
        });
    }

    /**
     * Requires an open row: with openedSlideView null, the closeMenu call fails. Callers check
     * hasOpenedSlide first.
     */
    public void closeOpenedSlide() {
        openedSlideView.closeMenu();
        openedSlideView = null;
    }

    /**
     * Returns true exactly when an open row is recorded.
     */
    public Boolean hasOpenedSlide() {
        if (openedSlideView != null){
            return true;
        }
        return false;
    }

    /**
     * Removes the item and notifies that one position only, so RecyclerView shifts the later rows
     * without rebinding them all.
     */
    public void removeItem(int postion) {
        dataList.remove(postion);
        notifyItemRemoved(postion);
    }

    /**
     * Called by a row when its menu has opened; that row becomes the recorded one.
     */
    @Override
    public void onSlideOpened(View view) {
        openedSlideView = (LeftSlideView) view;
    }

    @Override
    public void onOtherSlideOpened(LeftSlideView view) {
        if (hasOpenedSlide() && openedSlideView != view) {
            closeOpenedSlide();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_Set)
        LinearLayout btn_Set;
        @BindView(R.id.btn_Delete)
        TextView btn_Delete;
        @BindView(R.id.tv_Content)
        TextView textView;
        @BindView(R.id.layout_content)
        ViewGroup layout_content;

        /**
         * The cast requires the root of item_edit_contact to be a LeftSlideView; registering the
         * adapter here is what lets it track open menus.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((LeftSlideView) view).setSlidingButtonListener(EditContactAdapter.this);
        }
    }

    /**
     * Both fields receive the same listener.
     */
    public void setItemListener(ContactActionListener itemListener) {
        this.itemListener = itemListener;
        this.actionListener = itemListener;
    }

    public interface ContactActionListener {
        void onItemClick(View view, int position);

        void onSetClick(View v, int position);

        void onDeleteClick(View v, int position);
    }
}
