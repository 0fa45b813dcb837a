/*
 * Shows the user's emergency contacts in a list and routes add, edit and delete actions through
 * one SosContactRequest, whose callbacks come back to this activity. initViews starts a load, and
 * onContactsLoaded fills the adapter and shows the add button only while fewer than three contacts
 * exist. Adds come either from a system contact pick (request 0, RESULT_OK) or from the friend
 * selector (request and result 369), and both call addSosContact. Edits happen in the setting
 * screen, whose result 258 triggers a reload. Deletes remove the row locally at once, and
 * pendingChange tells onOperationResult and onError whether a reload is needed.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.EditContactAdapter;
import com.ixvador.lookingfor.api.SosContactRequest;
import com.ixvador.lookingfor.api.view.BlankResultView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.SOSContactData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.SOSContactResponse;
import com.ixvador.lookingfor.custview.dialog.AddSOSBottomDialog;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.List;

/**
 * Description: 紧急联系人
 */
@Route(path = "/lookingfor/mine/contact")
public class ContactActivity extends BaseActivity implements EditContactAdapter.ContactActionListener, AddSOSBottomDialog.SOSBottomListener, BlankResultView {
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    /**
     * Assigned only by a successful load that has data. The positions given by the adapter
     * callbacks index into this list.
     */
    private List<SOSContactData> contacts;//紧急联系人记录
    private EditContactAdapter adapter;
    private SosContactRequest presenter;
    /**
     * Set while a delete that has been removed locally awaits its answer: a successful answer
     * does not reload the list, and a failed one does, so that the server state is restored.
     */
    private boolean pendingChange;

    /**
     * Creates the adapter on first use and registers this activity for its row callbacks, so
     * initViews and the load callback share one instance.
     */
    private EditContactAdapter getAdapter() {
        if (adapter == null) {
            adapter = new EditContactAdapter(this);
            adapter.setItemListener(this);
        }
        return adapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    protected void initViews() {
        // The presenter is given this activity as its view and must exist before the load below is
        // sent.
        presenter = new SosContactRequest(this);
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        rvContact.setAdapter(getAdapter());
        presenter.loadSosContacts();
        // The indicator is hidden again in onContactsLoaded or onError.
        showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, only request 0 is read, as a picked contact. The return below drops
        // RESULT_OK answers for any other request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                Cursor cursor = cr.query(uri, null, null, null, null);
                String mobilePhoneNumber = "";
                String name = "";
                if (cursor != null) {
                    // The first row of the picked contact gives the name and id. Its phone rows
                    // are then queried by that id, and only the first number is kept.
                    cursor.moveToFirst();
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor mobilephone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=" + contactId, null, null);
                    if (mobilephone != null) {
                        if (mobilephone.moveToFirst()) {
                            mobilePhoneNumber = mobilephone.getString(mobilephone.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        mobilephone.close();
                    }
                    cursor.close();
                    // Both name and number must be non-empty before anything is sent. Spaces are
                    // stripped from the number, so "123 456 789" is sent as "123456789".
                    if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(mobilePhoneNumber)) {
                        presenter.addSosContact(name, mobilePhoneNumber.replace(" ", ""));
                    }
                }
            }
            return;
        }
        // The friend selector answers with 369 as its result code rather than RESULT_OK. The name
        // and number come back as extras.
        if (resultCode == 369) {//添加联系人
            if (requestCode == 369) {
                if (data != null) {
                    String name = data.getStringExtra("select_eme_contact_name");
                    String mobile = data.getStringExtra("select_eme_contact_number");
                    if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(mobile)) {
                        presenter.addSosContact(name, mobile);
                    }
                }
            }
            return;
        }
        // ContactSettingActivity sets result 258 after a successful update or delete, so the list
        // is reloaded to show the change.
        if (resultCode == 258) {//编辑联系人
            if (requestCode == 258) {
                //刷新紧急服务联系人列表
                presenter.loadSosContacts();
            }
        }
    }

    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        // A new dialog is created on each click, and its choice comes back through onSelect.
        AddSOSBottomDialog sosBottomDialog = new AddSOSBottomDialog(this);
        sosBottomDialog.setListener(this);
        sosBottomDialog.show();
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void onSetClick(View view, int position) {
        // The extra keys must match the ones the setting screen's injector reads. That screen
        // closes at once if the id is 0 or either string is empty.
        SOSContactData sosContactData = contacts.get(position);
        Postcard postcard = ARouter.getInstance().build("/lookingfor/mine/contact/setting");
        postcard.withInt("eme_id", sosContactData.getId());
        postcard.withString("eme_name", sosContactData.getNickname());
        postcard.withString("eme_moible", sosContactData.getPhone());
        // Request code 258 is the one onActivityResult checks together with result 258.
        postcard.navigation(this, 258);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Set before the request, so that the answer reaching onOperationResult or onError is
        // handled as a delete.
        pendingChange = true;
        presenter.deleteSosContact(contacts.get(position).getPhone());
        // The row is removed right after the request is sent, without waiting for the server's
        // answer.
        getAdapter().removeItem(position);
        // Fewer than three contacts allows adding again. A load with three or more hides the
        // button.
        if (contacts.size() < 3) {
            btnAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        // A delete that failed on the way restores the server's list.
        if (pendingChange) presenter.loadSosContacts();
        // Cleared after every error, so a later add is again handled as a non-delete operation.
        pendingChange = false;
    }

    @Override
    public String getTitleText() {
        return getResString(R.string.emergency_contact);
    }

    //点击添加时回调
    @Override
    public void onSelect(int action) {
        // Only action 1 opens a screen. Any other value from the dialog does nothing here.
        if (action == 1) {
            ARouter.getInstance().build("/lookingfor/select/friend")
                    .navigation(this, 369);
        }
    }

    @Override
    public void onOperationResult(BlankResponse response) {
        // Worked cases: a successful add has pendingChange false and reloads to show the new
        // contact. A successful delete has it true and keeps the local removal without a reload. A
        // failed add does not reload.
        if (response.isOK()) {
            if (!pendingChange) {
                presenter.loadSosContacts();
            }
        } else {
            if (pendingChange) {
                presenter.loadSosContacts();
            }
        }
        // Reset after every answer, so the next operation starts out as a non-delete.
        pendingChange = false;
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public void onContactsLoaded(SOSContactResponse response) {
        dismissLoading();
        // A failed load keeps whatever rows the adapter already shows and only displays the server
        // message.
        if (response.isOK()) {
            if (response.hasData()) {
                contacts = response.getData();
                getAdapter().setData(contacts);
                // Three is the cap. For example, 3 contacts hide the add button and 2 show it.
                if (contacts.size() >= 3) {
                    btnAdd.setVisibility(View.GONE);
                } else {
                    btnAdd.setVisibility(View.VISIBLE);
                }
            } else {
                // An OK answer without data clears the rows and allows adding.
                getAdapter().clearData();
                btnAdd.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }
}
