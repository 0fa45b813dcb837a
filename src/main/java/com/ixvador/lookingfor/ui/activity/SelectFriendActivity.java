/*
 * Lists the user's friends in a RecyclerView and returns the picked one to the caller. The
 * presenter's result fills friendList after its first entry is removed. The adapter's selected
 * position indexes that trimmed list. The select button sends back the chosen friend's nickname
 * and phone with result code 369, then finishes.
 */
package com.ixvador.lookingfor.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.FriendAdapter;
import com.ixvador.lookingfor.api.FriendsRequest;
import com.ixvador.lookingfor.api.view.FriendListView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.FriendsResponse;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.List;

@Route(path = "/lookingfor/select/friend")
public class SelectFriendActivity extends BaseActivity implements FriendListView {

    private FriendsRequest presenter;
    @BindView(R.id.rv_frined_sf)
    RecyclerView rvFriend;

    private FriendAdapter friendAdapter;
    private List<FriendsData> friendList;

    /**
     * The adapter is created lazily, and position 0 is preselected only at creation.
     */
    private FriendAdapter getFriendAdapter() {
        if (friendAdapter==null) {
            friendAdapter = new FriendAdapter(this);
            friendAdapter.setSelectedPosition(0);
        }
        return friendAdapter;
    }

    @Override
    public void onFriendsLoaded(FriendsResponse response) {
        dismissLoading();
        if (response.isOK()) {
            if (response.hasData()) {
                friendList = response.getData();
                // The first returned entry is dropped before display. For example, a reply of [X,
                // Y, Z] shows [Y, Z], and the preselected position 0 is Y.
                friendList.remove(0);
                // A one-entry reply leaves the list empty. The adapter is then not updated, and
                // the select button returns early.
                if (friendList.size()>0) {
                    getFriendAdapter().setData(friendList);
                }
            }
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    protected void initViews() {
        presenter = new FriendsRequest(this);
        rvFriend.setLayoutManager(new LinearLayoutManager(this));
        rvFriend.setAdapter(getFriendAdapter());
        presenter.loadFriends();
        showLoading();
    }

    @OnClick({R.id.bt_select_sf})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_select_sf:
                // Nothing to pick until a load has brought at least one friend.
                if (friendList == null || friendList.isEmpty()) return;
                Intent intent = new Intent();
                // Index is the adapter's selected position in the trimmed list.
                intent.putExtra("select_eme_contact_name", friendList.get(getFriendAdapter().getSelectedPosition()).getFriend_nickname());
                intent.putExtra("select_eme_contact_number", friendList.get(getFriendAdapter().getSelectedPosition()).getPhone());
                // The caller must check for result code 369 and read the two
                // "select_eme_contact_*" extras.
                setResult(369, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_friend;
    }

    /**
     * Only hides the loading indicator; this screen takes no other action on that result.
     */
    @Override
    public void onAddContactResult(BlankResponse response) {
        dismissLoading();
    }

    @Override
    public void onError(Throwable error) {
        dismissLoading();
        // After a failed load friendList can still be null, so selecting does nothing until a load
        // succeeds.
        ToastUtil.showToast(this, getResString(R.string.error_network));
    }
}
