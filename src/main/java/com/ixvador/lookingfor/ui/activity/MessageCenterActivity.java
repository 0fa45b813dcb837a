/*
 * Shows the message screen as two pages in a pager, with system messages at index 0 and
 * applications at index 1, and keeps the two tab headers' selected state and indicator in step
 * with the page. On start it asks UnreadMsgPresenter for unread counts, and the presenter reports
 * back through onUnreadMsgLoaded, which shows or hides a marker on each tab. The counts are
 * fetched again whenever a noticeMessage event arrives on the app event bus, and the screen posts
 * that same event when it is destroyed.
 */
package com.ixvador.lookingfor.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.FragmentAdapter;
import com.ixvador.lookingfor.api.UnreadMsgPresenter;
import com.ixvador.lookingfor.api.view.FriendView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.UnreadMsgResponse;
import com.ixvador.lookingfor.custview.CustViewPager;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.ui.fragment.AddMsgFragment;
import com.ixvador.lookingfor.ui.fragment.SystemMsgFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lookingfor/message")
public class MessageCenterActivity extends BaseActivity implements FriendView {

    @BindView(R.id.view_pager)
    CustViewPager viewPager;
    @BindView(R.id.layout_system)
    RelativeLayout layoutSystem;
    /**
     * Marker views that onUnreadMsgLoaded shows when the matching unread count is above zero.
     */
    @BindView(R.id.system_maker)
    View systemMaker;
    @BindView(R.id.indicator_system)
    View indicatorSystem;
    @BindView(R.id.layout_application)
    RelativeLayout layoutApplication;
    @BindView(R.id.application_maker)
    View applicationMaker;
    @BindView(R.id.indicator_application)
    View indicatorApplication;
    /**
     * Built lazily by getFragmentAdapter; the page order fixed there gives the tab indices that
     * selectTab uses.
     */
    private FragmentAdapter fragmentAdapter;

    private UnreadMsgPresenter unreadMsgPresenter;

    /**
     * Moves the pager to index and styles the headers; any index other than 0 styles the
     * applications tab, so only the pager call depends on index being in range.
     */
    private void selectTab(int index) {
        viewPager.setCurrentItem(index);
        if (index == 0) {
            layoutSystem.setSelected(true);
            indicatorSystem.setVisibility(View.VISIBLE);
            layoutApplication.setSelected(false);
            indicatorApplication.setVisibility(View.GONE);
        } else {
            layoutSystem.setSelected(false);
            indicatorSystem.setVisibility(View.GONE);
            layoutApplication.setSelected(true);
            indicatorApplication.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the adapter once and caches it, so later calls return the same fragments; the list
     * order, system first and applications second, must match the indices 0 and 1 used by
     * selectTab and onClick.
     */
    private FragmentAdapter getFragmentAdapter() {
        if (fragmentAdapter == null) {
            List<Fragment> fragmentList = new ArrayList<>();
            // 系统消息
            SystemMsgFragment systemMsgFragment = new SystemMsgFragment();
            // 申请
            AddMsgFragment addMsgFragment = new AddMsgFragment();
            fragmentList.add(systemMsgFragment);
            fragmentList.add(addMsgFragment);

            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        }
        return fragmentAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_record;
    }

    @Override
    public String getTitleText() {
        return getResString(R.string.message_center);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        unreadMsgPresenter = new UnreadMsgPresenter(this);
        unreadMsgPresenter.loadUnreadMsg();

        viewPager.setAdapter(getFragmentAdapter());
        // A limit of 2 covers both pages, so neither fragment is torn down when the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        // Starts on system messages so the header styling matches the pager's first page.
        selectTab(0);
        // Every noticeMessage event reloads the unread counts until the screen is destroyed.
        subscriptions.add(EventBus.getInstance().getSubject()
                .map(obj -> (EventData) obj)
                .subscribe(eventData -> {
                    // Events with any other key on the shared bus are ignored.
                    if (EventNames.noticeMessage.equals(eventData.getKey())) {
                        unreadMsgPresenter.loadUnreadMsg();
                    }
                }));
    }

    @OnClick({R.id.layout_system, R.id.layout_application})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_system:
                selectTab(0);
                break;
            case R.id.layout_application:
                selectTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Posts noticeMessage so other subscribers on the bus reload their unread state when this
        // screen closes.
        EventData eventData = new EventData();
        eventData.setKey(EventNames.noticeMessage);
        EventBus.getInstance().post(eventData);
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onUnreadMsgLoaded(UnreadMsgResponse response) {
        // A response that is not OK leaves both markers as they were; otherwise each marker
        // follows its own count, e.g. system_count 3 and apply_count 0 shows only the system
        // marker.
        if (response.isOK()) {
            if (response.getData().getSystem_count() > 0) {
                systemMaker.setVisibility(View.VISIBLE);
            } else {
                systemMaker.setVisibility(View.GONE);
            }
            if (response.getData().getApply_count() > 0) {
                applicationMaker.setVisibility(View.VISIBLE);
            } else {
                applicationMaker.setVisibility(View.GONE);
            }
        }
    }
}
