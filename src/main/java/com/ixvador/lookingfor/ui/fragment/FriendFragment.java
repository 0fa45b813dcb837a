/*
 * Friend list screen: it loads the friends and the unread-message count when the view is built,
 * shows a badge while unread messages exist, and opens friend details when an item is tapped.
 * Pull-to-refresh reloads the list, and a flag set before that request tells onFriendsLoaded to
 * stop the refresh animation. An event-bus subscription keeps the cached user info current,
 * reloads the list after name changes, deletions and login, clears it on logout and opens the
 * track screen on request. The add icon opens a contact dialog, and a successful add leads to a
 * WeChat share dialog built from the user info.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.adapter.FriendAdapter;
import com.ixvador.lookingfor.adapter.FriendItemListener;
import com.ixvador.lookingfor.api.FriendsRequest;
import com.ixvador.lookingfor.api.UnreadMsgPresenter;
import com.ixvador.lookingfor.api.view.FriendListView;
import com.ixvador.lookingfor.api.view.FriendView;
import com.ixvador.lookingfor.base.BaseFragment;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.FriendsResponse;
import com.ixvador.lookingfor.bean.response.UnreadMsgResponse;
import com.ixvador.lookingfor.custview.dialog.AddContactDialog;
import com.ixvador.lookingfor.custview.dialog.ShareDialog;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ClickThrottle;
import com.ixvador.lookingfor.util.ToastUtil;
import com.ixvador.lookingfor.util.WeChatShare;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 描述：朋友列表
 */
public class FriendFragment extends BaseFragment implements
        FriendItemListener, FriendListView, FriendView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;

    /**
     * Unread-message badge, shown or hidden in onUnreadMsgLoaded.
     */
    @BindView(R.id.marke)
    View marke;

    /**
     * Holds the last non-empty list from a successful load. The adapter shares it, so clearing the
     * adapter on logout or on an empty result empties it too.
     */
    private List<FriendsData> friends;
    private FriendAdapter adapter;
    /**
     * Set only by userInfo and login bus events and cleared on logout; the share action and the
     * vip flag for the track screen read it.
     */
    private UserInfoData userInfo;

    private AddContactDialog addContactDialog;

    private FriendsRequest friendPresenter;

    private UnreadMsgPresenter unreadMsgPresenter;

    /**
     * True only between a pull-to-refresh request and its reply, so loads started by initViews or
     * by events do not call finishRefresh.
     */
    private boolean refreshing;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend;
    }

    private FriendAdapter getAdapter() {
        if (adapter == null) {
            adapter = new FriendAdapter(getActivity());
            adapter.setItemListener(this);
        }
        return adapter;
    }

    /**
     * Builds the dialog once; its callback passes the entered name and number to addFriend, whose
     * reply arrives in onAddContactResult.
     */
    private AddContactDialog getAddContactDialog() {
        if (addContactDialog == null) {
            addContactDialog = new AddContactDialog(getActivity(), R.style.BaseDialog);
            addContactDialog.setListener((name, number) -> friendPresenter.addFriend(name, number));
        }
        return addContactDialog;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        friendPresenter = new FriendsRequest(this);
        unreadMsgPresenter = new UnreadMsgPresenter(this);
        // Starts the unread-count load for the badge; the reply comes back through
        // onUnreadMsgLoaded.
        unreadMsgPresenter.loadUnreadMsg();

        rvFriend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFriend.setAdapter(getAdapter());

        friendPresenter.loadFriends();

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(fresh -> {
            if (friendPresenter != null) {
                // Set before the request so the reply knows it must end the refresh animation.
                refreshing = true;
                friendPresenter.loadFriends();
            }
        });
        // This subscribes on every initViews call; the subscription is disposed with the view.
        subscriptions.add(EventBus.getInstance().getSubject()
                .map(o -> (EventData) o)
                .subscribe((eventData) -> {
                    if (EventNames.userInfo.equals(eventData.getKey())) {
                        userInfo = (UserInfoData) eventData.getValue();
                    } else if (EventNames.nameChange.equals(eventData.getKey())) {
                        // A name change or a deletion reloads the whole list instead of editing
                        // single rows.
                        friendPresenter.loadFriends();
                    } else if (EventNames.deleteFriend.equals(eventData.getKey())) {
                        friendPresenter.loadFriends();
                    } else if (EventNames.noticeMessage.equals(eventData.getKey())) {
                        // This event only refreshes the unread badge; the friend list is left as
                        // it is.
                        unreadMsgPresenter.loadUnreadMsg();
                    } else if(EventNames.login.equals(eventData.getKey())){
                        this.userInfo = (UserInfoData) eventData.getValue();
                        // Login stores the new user and reloads the list for that account.
                        friendPresenter.loadFriends();
                    } else if (EventNames.loginOut.equals(eventData.getKey())) {
                        getAdapter().clearData();
                        // Dropping the user means the share and track code no longer see the old
                        // account.
                        userInfo = null;
                    } else if (EventNames.myTrack.equals(eventData.getKey())) {
                        // 我的轨迹
                        boolean isVip = false;
                        if (this.userInfo != null) {
                            if (friends != null && friends.size() > 0) {// 必须有friend
                                // For example, vip 1 gives true and vip 0 gives false; without
                                // userInfo the flag stays false, but navigation still happens when
                                // the list is non-empty.
                                isVip = (1 == this.userInfo.getVip());
                            }
                        }
                        // The track needs the user's own entry, the first of the list.
                        if (friends == null || friends.isEmpty()) return;
                        // Opens the track screen for the first entry of the list, passing the vip
                        // flag computed above.
                        Postcard postcard = ARouter.getInstance().build("/lookingfor/track");
                        postcard.withSerializable("friend_details", friends.get(0));
                        postcard.withBoolean("isVip", isVip);
                        postcard.navigation();
                    }
                }));
    }

    @OnClick({R.id.iv_message, R.id.iv_add})
    public void onClick(View view) {
        // Drops the click when ClickThrottle reports a rapid click; this check runs after the
        // debouncing listener that forwards clicks here.
        if (ClickThrottle.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.iv_message:// 消息
                Postcard messagePost = ARouter.getInstance().build("/lookingfor/message");
                messagePost.navigation();
                break;
            case R.id.iv_add:// 添加好友
                getAddContactDialog().show();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The guard only checks that the list is non-empty; the adapter position is used directly
        // as the index.
        if (null != friends && friends.size() > 0) {
            Postcard postcard = ARouter.getInstance().build("/lookingfor/details");
            postcard.withSerializable("friend_details", friends.get(position));
            postcard.navigation();
        }
    }

    @Override
    public void onUnreadMsgLoaded(UnreadMsgResponse response) {
        if (response.isOK()) {
            // A count of 0 or less hides the badge; a count of 3, for example, shows it. A failed
            // reply leaves the badge as it is.
            if (response.getData().getCount() > 0) marke.setVisibility(View.VISIBLE);
            else marke.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFriendsLoaded(FriendsResponse response) {
        // The refresh animation ends before the response is checked, so it stops on success and on
        // failure alike.
        if (refreshing) {
            refreshLayout.finishRefresh();
            refreshing = false;
        }
        if (response.isOK()) {
            // An OK reply without data clears the rows, while a failed reply keeps the rows and
            // shows the server message.
            if (response.hasData()) {
                friends = response.getData();
                getAdapter().setData(friends);
            } else getAdapter().clearData();

        } else ToastUtil.showToast(getActivity(), response.getMsg());
    }

    @Override
    public void onAddContactResult(BlankResponse response) {
        if (response.isOK()) {
            // The add dialog closes only on success, so after a failure it stays open for the user
            // to correct the input.
            getAddContactDialog().dismiss();
            ShareDialog dialog = new ShareDialog(getActivity(), R.style.BaseDialog);
            // This callback runs when the share dialog fires it and reads userInfo at that moment,
            // not when the dialog is built.
            dialog.setListener(() -> {
                // Title and description are resource format strings filled with the nickname, and
                // the description also gets the app name.
                String title = String.format(getResString(R.string.friend_share_title), userInfo.getNickname());
                String descStr = String.format(getResString(R.string.friend_share_content), getResString(R.string.app_name), userInfo.getNickname());
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_launcher, null);
                // The launcher-style icon is scaled to 400 by 400 pixels for the share thumbnail.
                Bitmap shareBmp = Bitmap.createScaledBitmap(bmp, 400, 400, true);
                String baseUrl = AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN);
                // The image parameter is the configured image host joined with the avatar path.
                // The nickname is URL-encoded.
                String url = "https://share.example" + String.format("/share/xunta/index.html?nm=%1s&img=%2s",
                        Uri.encode(userInfo.getNickname()), baseUrl + userInfo.getHead_portrait());
                WeChatShare.shareWebpage(getActivity(), url, title, descStr, shareBmp);
            });
            dialog.show();

        } else ToastUtil.showToast(getActivity(), response.getMsg());
    }

    /**
     * Errors are not shown here; the list and badge keep their previous state.
     */
    @Override
    public void onError(Throwable e) {

    }
}
