/*
 * Shows SOS contacts in a RecyclerView, one row per item in the base adapter's list, each row
 * built from item_sos_contact and its text made from the contact's nickname and phone.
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

public class SOSAdapter extends BaseRecyclerAdapter<SOSContactData, SOSAdapter.ViewHolder> {

    private Context mContext;

    public SOSAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SOSAdapter.ViewHolder holder, int position) {
        SOSContactData itemData = dataList.get(position);
        // Nickname and phone are joined by a full-width colon and a space, so nickname "A" and
        // phone "123" show as "A： 123".
        holder.contact.setText(itemData.getNickname() + "： " + itemData.getPhone());
    }

    @NonNull
    @Override
    public SOSAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SOSAdapter.ViewHolder(inflater.inflate(R.layout.item_sos_contact, parent, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.contact)
        TextView contact;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; a view missing from the layout, or of
            // another class, fails here when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
