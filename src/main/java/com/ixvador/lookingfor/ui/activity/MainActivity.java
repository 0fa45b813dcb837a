/*
 * Hosts the two-tab home screen, with a friend fragment and a mine fragment in a view pager, and
 * the SOS flow. On start it loads user info, shows any SOS push passed in the launching intent,
 * and subscribes to the EventBus. pushSos events show the SOS dialog, or queue the push while the
 * dialog is open; uploadAvatar and login events reload user info. The SOS button loads emergency
 * contacts into AddSOSDialog. Contacts are added from a contact Uri result (request code 0) or a
 * friend-picker result (request code 369); hasSelectedContact carries the choice through onSelect,
 * onActivityResult and onOperationResult. Location permission is requested on every resume.
 */
package com.ixvador.lookingfor.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.permissions.RxPermissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import statusbar.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.FragmentAdapter;
import com.ixvador.lookingfor.api.WarningPresenter;
import com.ixvador.lookingfor.api.SosContactRequest;
import com.ixvador.lookingfor.api.UserInfoPresenter;
import com.ixvador.lookingfor.api.view.BlankResultView;
import com.ixvador.lookingfor.api.view.WarningView;
import com.ixvador.lookingfor.api.view.UserInfoView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.PushData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.SOSContactResponse;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.custview.CustViewPager;
import com.ixvador.lookingfor.custview.dialog.AddSOSBottomDialog;
import com.ixvador.lookingfor.custview.dialog.AddSOSDialog;
import com.ixvador.lookingfor.custview.dialog.PermissionDialog;
import com.ixvador.lookingfor.custview.dialog.SOSDialog;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.ui.fragment.FriendFragment;
import com.ixvador.lookingfor.ui.fragment.MineFragment;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;
import com.ysbing.ypermission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 首页
 */

@Route(path = "/lookingfor/main")
public class MainActivity extends BaseActivity implements PermissionDialog.PermissionListener, SOSDialog.SosActionListener,
        AddSOSDialog.SOSListener, AddSOSBottomDialog.SOSBottomListener,
        UserInfoView, BlankResultView, WarningView {

    @BindView(R.id.view_pager)
    CustViewPager viewPager;

    // 好友
    @BindView(R.id.layout_friend)
    LinearLayout layoutFriend;

    // 我的
    @BindView(R.id.layout_mine)
    LinearLayout layoutMine;

    /**
     * Each presenter is created in initViews with this activity as its callback view.
     */
    private WarningPresenter warningPresenter;

    private UserInfoPresenter userInfoPresenter;

    private SosContactRequest sosPresenter;

    /**
     * Created on first use by getSosDialog and reused for every push, so only one SOS dialog
     * exists; later pushes wait in pendingPushData.
     */
    private SOSDialog sosDialog;

    private PermissionDialog permissionDialog;

    private FragmentAdapter fragmentAdapter;

    /**
     * 0 is the friend tab and 1 the mine tab; the back key uses this to return to tab 0 before
     * offering to quit.
     */
    private int currentTab;

    /**
     * Time of the last back press that showed the quit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    private IApplication app;

    /**
     * Created on the first push that arrives while the SOS dialog is open; entries are shown
     * oldest first from onFriendSelected.
     */
    private List<PushData> pendingPushData;

    private RxPermissions rxPermissions;

    private AddSOSDialog addSosDialog;

    /**
     * Set by onSelect(0) or by a valid friend-picker result. Cleared after a successful add
     * reloads the contacts, or when a contact query returns no cursor.
     */
    private boolean hasSelectedContact;

    /**
     * Makes setIdentity and the push alias run only for the first successful user info that has
     * data.
     */
    private boolean aliasSet;

    NotificationManagerCompat notificationManager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_activity_main_;
    }

    @OnClick({R.id.layout_friend, R.id.btn_sos, R.id.layout_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            // 好友
            case R.id.layout_friend:
                selectTab(0);
                break;

            // 我的
            case R.id.layout_mine:
                selectTab(1);
                break;

            case R.id.btn_sos:
                // Loading is dismissed in onContactsLoaded or onError.
                sosPresenter.loadSosContacts();
                showLoading();
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // A push delivered in the launching intent is shown before the presenters and pager are
        // set up.
        PushData data = (PushData) getIntent().getSerializableExtra("push_data");
        if (data != null) {
            if (!getSosDialog().isShowing()) {
                getSosDialog().setPushData(data);
                getSosDialog().show();
            }
        }
        app = (IApplication) getApplicationContext();
        userInfoPresenter = new UserInfoPresenter(this);
        sosPresenter = new SosContactRequest(this);
        warningPresenter = new WarningPresenter(this);
        rxPermissions = new RxPermissions(this);

        // The result arrives in onUserInfo, which also posts it on the EventBus for the fragments.
        userInfoPresenter.loadUserInfo();
        viewPager.setAdapter(getFragmentAdapter());
        // A limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        selectTab(0);
        // Keys other than pushSos, uploadAvatar and login are ignored by this subscription.
        subscriptions.add(EventBus.getInstance().getSubject().map(item -> (EventData) item).subscribe(event -> {
            if (EventNames.pushSos.equals(event.getKey())) {
                PushData pushData = (PushData) event.getValue();
                if (!getSosDialog().isShowing()) {
                    getSosDialog().setPushData(pushData);
                    getSosDialog().show();
                } else {
                    // The dialog is already busy, so the push is queued until onFriendSelected
                    // shows it.
                    if (pendingPushData == null) {
                        pendingPushData = new ArrayList<>();
                    }
                    pendingPushData.add(pushData);
                }
            } else if (EventNames.uploadAvatar.equals(event.getKey())) {
                userInfoPresenter.loadUserInfo();
            }else if(EventNames.login.equals(event.getKey())){
                userInfoPresenter.loadUserInfo();
            }
        }));
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 0, or result code 369 for request 369, is handled; every
        // other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                Uri contactData = data.getData();
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(contactData, null, null, null, null);
                if (cursor != null) {
                    // Only the first row of the picked contact is read.
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    if (StringUtils.isNotEmpty(name)) {
                        EventData event = new EventData();
                        // When hasSelectedContact is true, the event is posted without a key and
                        // the name is later used to add an SOS contact.
                        if(!hasSelectedContact){
                            event.setKey(EventNames.contactName);
                        }
                        event.setValue(name);
                        EventBus.getInstance().post(event);
                    }
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    // Phone numbers are queried separately by contact id, and only the first
                    // number found is used.
                    Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                    String phone = "";
                    if (phones != null && phones.moveToFirst()) {
                        phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (StringUtils.isNotEmpty(phone)) {
                            EventData event = new EventData();
                            if(!hasSelectedContact){
                                event.setKey(EventNames.contactNumber);
                            }
                            event.setValue(phone);
                            EventBus.getInstance().post(event);
                        }
                    }
                    phones.close();
                    cursor.close();
                    // With the flag set and both values present, the contact is added with its
                    // spaces removed; for example, "123 456" becomes "123456".
                    if (hasSelectedContact && StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(phone)){
                        sosPresenter.addSosContact(name, phone.replace(" ",""));
                    }
                }else{
                    // A null cursor clears the flag without adding a contact.
                    hasSelectedContact = false;
                }
            }
        } else if (resultCode == 369 && requestCode == 369) {
            // Both extras must be non-empty. Setting the flag makes onOperationResult reload the
            // contact list after the add.
            if (data != null) {
                String name = data.getStringExtra("select_eme_contact_name");
                String number = data.getStringExtra("select_eme_contact_number");
                if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(number)) {
                    hasSelectedContact = true;
                    sosPresenter.addSosContact(name, number);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (currentTab != 0) {
                selectTab(0);
            } else {
                // A second press within 2000 ms of the toast finishes and exits the process. With
                // the toast at t=0, a press at 1500 exits, while a press at 2500 shows the toast
                // again and resets the time.
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    ToastUtil.showToast(this, getResString(R.string.tip_double_click_to_quit));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            // Returning true consumes the back key in every branch, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so permission is checked again after the user returns from the
        // settings page.
        requestLocationPermission();
    }

    /**
     * 切换选项
     */
    private void selectTab(int index) {
        currentTab = index;
        viewPager.setCurrentItem(currentTab);
        if (index == 0) {
            // Tab 0 and tab 1 differ only in the last argument passed to StatusBarHelper.setTranslucent and in which tab
            // layout is marked selected.
            StatusBarHelper.setTranslucent(this, true, true);
            layoutFriend.setSelected(true);
            layoutMine.setSelected(false);
        } else {
            StatusBarHelper.setTranslucent(this, true, false);
            layoutFriend.setSelected(false);
            layoutMine.setSelected(true);
        }
    }

    @Override
    public void onFriendSelected(int friendId) {
        if (pendingPushData != null) {
            // Each call shows and removes only the oldest queued push; the next one waits for a
            // later onFriendSelected.
            if (pendingPushData.size() > 0) {
                getSosDialog().setPushData(pendingPushData.get(0));
                getSosDialog().show();
                pendingPushData.remove(0);
            }
        }
    }

    @Override
    public void onOperationResult(BlankResponse response) {
        // Only an add that followed a contact selection reloads the contacts and clears the flag;
        // the server message shows in every case.
        if (response.isOK()) {
            if (hasSelectedContact){
                sosPresenter.loadSosContacts();
                showLoading();
                hasSelectedContact = false;
            }
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public void onActionResponse(BlankResponse response) {
        dismissLoading();
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public void onResult(int mode) {
        // Opens this app's system details page whatever the mode is, so the user can grant
        // permissions there.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void onUserInfo(UserInfoResponse response) {
        if (response.isOK()) {
            if (response.hasData()) {
                if(!aliasSet){
                    app.setIdentity(response.getData().getIdentity());
                    JPushInterface.setAlias(this,1001,response.getData().getIdentity());
                    aliasSet = true;
                }
                // Every successful response with data is posted under userInfo, including the
                // first one.
                EventData eventData = new EventData();
                eventData.setKey(EventNames.userInfo);
                eventData.setValue(response.getData());
                EventBus.getInstance().post(eventData);
            }
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onContactsLoaded(SOSContactResponse response) {
        dismissLoading();
        if (response.isOK()) {
            // The same AddSOSDialog is refilled and shown each time contacts load.
            getAddSosDialog().setContacts(response.getData());
            getAddSosDialog().show();
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        dismissLoading();
    }

    /**
     * 请求地理位置权限
     */
    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        PermissionManager.requestPermission(this, permissions, new PermissionManager.ResultCallback() {
            @Override
            public void onResult(boolean[] grantResults) {
                // One denial is enough to show the dialog; the loop stops at the first denied
                // permission.
                for (boolean grantResult : grantResults) {
                    if (!grantResult) {
                        PermissionDialog dialog = getPermissionDialog(PermissionDialog.MODE_PERMISSION);
                        // The isShowing check keeps repeated resumes from showing the dialog again
                        // while it is already up.
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * 显示权限请求授权填充框
     */
    PermissionDialog getDialog(int mode) {
        return getPermissionDialog(mode);
    }

    private PermissionDialog getPermissionDialog(int mode) {
        // Created once; the mode is set on every call, so the latest caller's mode wins.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setListener(this);
        }
        permissionDialog.setMode(mode);
        return permissionDialog;
    }

    private FragmentAdapter getFragmentAdapter() {
        if (fragmentAdapter == null) {
            // Order matters: index 0 is FriendFragment and index 1 is MineFragment, matching the
            // indices selectTab uses.
            List<Fragment> fragments = new ArrayList<>();
            FriendFragment friendFragment = new FriendFragment();
            MineFragment mineFragment = new MineFragment();
            fragments.add(friendFragment);
            fragments.add(mineFragment);
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        }
        return fragmentAdapter;
    }

    private SOSDialog getSosDialog() {
        if (sosDialog == null) {
            sosDialog = new SOSDialog(this);
            sosDialog.setListener(this);
        }
        return sosDialog;
    }

    private AddSOSDialog getAddSosDialog() {
        if (addSosDialog == null) {
            addSosDialog = new AddSOSDialog(this);
            addSosDialog.setListener(this);
        }
        return addSosDialog;
    }

    @Override
    public void onAddContact() {
        // A new bottom dialog is created for each add request.
        AddSOSBottomDialog dialog = new AddSOSBottomDialog(this);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onSelect(int index) {
        // Index 0 only sets the flag. Index 1 opens the friend picker with request code 369, which
        // onActivityResult handles. Other indices do nothing.
        if(index == 0){
            hasSelectedContact = true;
        }else if(index == 1){
            ARouter.getInstance().build("/lookingfor/select/friend").navigation(this, 369);
        }

    }

    @Override
    public void onSendSos() {
        // Sending SOS posts to the backend's warning endpoint (WarningPresenter.sendWarning) and then
        // waits with the loading indicator shown.
        warningPresenter.sendWarning();
        showLoading();
    }
}
