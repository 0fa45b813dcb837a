/*
 * Shows incoming friend applications in a list and lets the user agree to or refuse each one.
 * initViews binds the views, creates both request objects with this fragment as their callback
 * view, attaches the adapter and asks SystemMsgRequest for apply messages, and onApplyMsgLoaded
 * fills the adapter with the reply. An agree or refuse tap sends that application's id to
 * FriendApplyRequest. A successful reply starts a fresh load, so the list follows the server
 * instead of being edited locally.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.AddMsgAdapter;
import com.ixvador.lookingfor.api.FriendApplyRequest;
import com.ixvador.lookingfor.api.SystemMsgRequest;
import com.ixvador.lookingfor.api.view.ApplyMsgView;
import com.ixvador.lookingfor.api.view.MsgView;
import com.ixvador.lookingfor.base.BaseFragment;
import com.ixvador.lookingfor.bean.data.ApplyMsgData;
import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.MsgDetailResponse;
import com.ixvador.lookingfor.bean.response.SystemMsgResponse;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.List;

/**
 * 描述：添加好友消息
 */
public class AddMsgFragment extends BaseFragment implements
        AddMsgAdapter.ApplyActionListener, MsgView, ApplyMsgView {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    /**
     * Holds the same list that was handed to the adapter, because tap positions from the adapter
     * index into it. Null until the first load that returns data.
     */
    private List<ApplyMsgData> applyMessages;
    private AddMsgAdapter adapter;

    private SystemMsgRequest msgPresenter;
    private FriendApplyRequest applyPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Creates the adapter on first use and registers this fragment for its agree and refuse
     * callbacks; later calls return the same instance.
     */
    private AddMsgAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AddMsgAdapter(getActivity());
            adapter.setItemListener(this);
        }
        return adapter;
    }

    @Override
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        msgPresenter = new SystemMsgRequest(this);
        applyPresenter = new FriendApplyRequest(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(getAdapter());

        // Only apply messages are requested here, so the system-message and detail callbacks below
        // have nothing to handle.
        msgPresenter.loadApplyMessages();
    }

    @Override
    public void onRefuseClick(View view, int position) {
        // Passing false marks a refusal; the list is reloaded once the reply arrives in
        // onFriendApplyHandled.
        applyPresenter.handleFriendApply(applyMessages.get(position).getId(), false);
    }

    @Override
    public void onAgreeClick(View view, int position) {
        applyPresenter.handleFriendApply(applyMessages.get(position).getId(), true);
    }

    @Override
    public void onSystemMsgLoaded(SystemMsgResponse response) {

    }

    @Override
    public void onApplyMsgLoaded(ApplyMsgResponse response) {
        // An OK response with no data clears the list.
        if (response.isOK()) {
            if (response.hasData()) {
                applyMessages = response.getData();
                getAdapter().setData(applyMessages);
            } else getAdapter().clearData();
        } else
            ToastUtil.showToast(getActivity(), response.getMsg());
    }

    @Override
    public void onFriendApplyHandled(BlankResponse response) {
        // The list is reloaded instead of removing the row, so a handled application disappears
        // only when the new list comes back.
        if (response.isOK()) msgPresenter.loadApplyMessages();
        else ToastUtil.showToast(getActivity(), response.getMsg());
    }

    @Override
    public void onMsgDetailLoaded(MsgDetailResponse response) {

    }

    /**
     * A failure from either request object shows the same generic network message.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(getActivity(), getResString(R.string.error_network));
    }
}
