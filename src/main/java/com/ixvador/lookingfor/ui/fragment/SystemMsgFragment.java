/*
 * System message list: initViews loads the system messages into the adapter. Tapping an item loads
 * that message's friend and opens the friend details page. Tapping a message loads its detail,
 * posts noticeMessage so that listeners reload the unread count, then opens the detail page. Both
 * request objects report back through this fragment's view callbacks, and any error shows a
 * generic network toast.
 */
package com.ixvador.lookingfor.ui.fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.SystemMsgAdapter;
import com.ixvador.lookingfor.api.FriendDetailRequest;
import com.ixvador.lookingfor.api.SystemMsgRequest;
import com.ixvador.lookingfor.api.view.MsgView;
import com.ixvador.lookingfor.api.view.SystemMsgView;
import com.ixvador.lookingfor.base.BaseFragment;
import com.ixvador.lookingfor.bean.data.SystemMsgData;
import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.bean.response.FriendResponse;
import com.ixvador.lookingfor.bean.response.MsgDetailResponse;
import com.ixvador.lookingfor.bean.response.SystemMsgResponse;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ClickThrottle;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.List;

/**
 * 描述：系统消息
 */
public class SystemMsgFragment extends BaseFragment implements
        SystemMsgAdapter.SystemMsgItemListener, MsgView, SystemMsgView {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    /**
     * Kept in step with the adapter so item positions index into it; null until the first load
     * that returns data.
     */
    private List<SystemMsgData> messages;
    private SystemMsgAdapter adapter;

    private SystemMsgRequest msgPresenter;
    private FriendDetailRequest friendDetailPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    private SystemMsgAdapter getAdapter() {
        if (adapter == null) {
            adapter = new SystemMsgAdapter(getActivity());
            adapter.setListener(this);
        }
        return adapter;
    }

    @Override
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        msgPresenter = new SystemMsgRequest(this);
        friendDetailPresenter = new FriendDetailRequest(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(getAdapter());

        msgPresenter.loadSystemMessages();
    }

    @Override
    public void onApplyMsgLoaded(ApplyMsgResponse response) {
    }

    @Override
    public void onSystemMsgLoaded(SystemMsgResponse response) {
        if (response.isOK()) {
            // An OK reply without data leaves the current rows untouched.
            if (response.hasData()) {
                messages = response.getData();
                getAdapter().setData(messages);
            }
        } else ToastUtil.showToast(getActivity(), response.getMsg());
    }

    @Override
    public void onFriendLoaded(FriendResponse response) {
        if (response.isOK()) {
            Postcard postcard = ARouter.getInstance().build("/lookingfor/details");
            // The loaded friend goes under friend_details, the same key the friend list uses when
            // it opens the details page.
            postcard.withSerializable("friend_details", response.getData());
            postcard.navigation();
        } else ToastUtil.showToast(getActivity(), response.getMsg());
    }

    @Override
    public void onMsgDetailLoaded(MsgDetailResponse response) {
        if (response.isOK()) {
            // Posted before navigating, so the friend list reloads its unread badge once a message
            // has been opened.
            EventData data = new EventData();
            data.setKey(EventNames.noticeMessage);
            EventBus.getInstance().post(data);
            Postcard postcard = ARouter.getInstance().build("/lookingfor/message/detail");
            postcard.withSerializable("message_detail", response.getData());
            postcard.navigation();
        } else ToastUtil.showToast(getActivity(), response.getMsg());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Requests the friend of the tapped message; the reply arrives in onFriendLoaded.
        friendDetailPresenter.loadFriendDetail(messages.get(position).getFriend_id());
    }

    @Override
    public void onMessageClick(int systemMessageId, String messageId) {
        // Rapid repeat taps are dropped to avoid duplicate detail requests and navigations.
        if (ClickThrottle.isRapidClick()) return;
        msgPresenter.loadMsgDetail(systemMessageId, messageId);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(getActivity(), getResString(R.string.error_network));
    }
}
