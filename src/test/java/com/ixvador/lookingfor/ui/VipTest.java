/*
 * Tests the VIP purchase page: plans loaded into a two-column grid, the policy tick and pay-type
 * checks before paying, the pay dialog with an unpaid and a paid outcome, the page reopened for a
 * member with an expiry line, and disposal of its bus subscription on destroy. openAndPay and
 * choosePayType run in that order, the second reading the dialog the first left showing. The
 * user's VIP flag is checked against the backend through backendUser, not only through what the
 * page shows.
 */
package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.Views;
import com.ixvador.lookingfor.api.UserInfoPresenter;
import com.ixvador.lookingfor.api.view.UserInfoView;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.custview.dialog.PayDialog;
import com.ixvador.lookingfor.ui.activity.PolicyActivity;
import com.ixvador.lookingfor.ui.activity.mine.VIPActivity;

import io.reactivex.disposables.Disposable;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class VipTest extends AppTest {

    /**
     * Loads the user's info through the presenter, outside any screen, and blocks on Views.await
     * until onUserInfo arrives. The result therefore reflects the backend's current record.
     */
    private UserInfoData backendUser() {
        Views views = new Views();
        new UserInfoPresenter(views.of(UserInfoView.class)).loadUserInfo();
        return views.<UserInfoResponse>await("onUserInfo").getData();
    }

    /** Opens the VIP page, waits for the plans (and, to pay, the pay types), ticks the policy if asked and taps pay. */
    private VIPActivity openAndPay(boolean tickPolicy) {
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        // The pay-type list is awaited only when paying is expected to go ahead; with the policy
        // unticked, the page refuses before it needs that list.
        waitFor("VIP plans", () -> plans.getAdapter().getItemCount() > 0
                && (!tickPolicy || ReflectionHelpers.getField(vip, "payTypeList") != null));
        assertEquals(2, ((GridLayoutManager) plans.getLayoutManager()).getSpanCount());
        ((CheckBox) vip.findViewById(R.id.check_policy)).setChecked(tickPolicy);
        vip.findViewById(R.id.btn_pay).performClick();
        // Runs the main looper's pending tasks so the dialog or toast produced by the click exists
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return vip;
    }

    /** Picks the pay type at that row in PayDialog and confirms; waits until the order is handled. */
    private void choosePayType(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayDialog);
        RecyclerView types = dialog.findViewById(R.id.rv_pay_type);
        // Row indices follow the order the pay types were added on the backend; the click lands on
        // each row's inner layout.
        types.getChildAt(row).findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.txt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The order counts as handled once the latest dialog is no longer showing.
        waitFor("order handled", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alipayUnpaidShowsTheFailureAndPaidMakesTheUserVip() {
        logIn("13900000001", "Ann");
        backend.addVipSetmeal("月度会员", "30.00", 30);
        backend.addPayType("微信支付", 4);
        backend.addPayType("支付宝", 5);
        VIPActivity vip = openAndPay(true);
        // Row 1 is the second pay type added above.
        choosePayType(1);
        // An unpaid order reports a failure, leaves the renewal area hidden and keeps the
        // backend's VIP flag at 0.
        waitFor("pay result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, vip.findViewById(R.id.layout_renewal).getVisibility());
        assertEquals(0, backendUser().getVip());

        becomeVipThroughVipPage();
        assertEquals(1, backendUser().getVip());
        // opened again as the Mine tab opens it, with the user's details
        Intent withInfo = new Intent(RuntimeEnvironment.getApplication(), VIPActivity.class).putExtra("userinfo", backendUser());
        VIPActivity member = Robolectric.buildActivity(VIPActivity.class, withInfo).setup().get();
        assertEquals("Ann", ((TextView) member.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, member.findViewById(R.id.layout_renewal).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.img_open).getVisibility());
        assertTrue(((TextView) member.findViewById(R.id.tv_maturity)).getText().toString().startsWith("会员到期时间："));
    }

    @Test
    public void wechatPayLeavesTheUserNonVip() {
        logIn("13900000001", "Ann");
        backend.addVipSetmeal("月度会员", "30.00", 30);
        backend.addPayType("微信支付", 4);
        VIPActivity vip = openAndPay(true);
        // With a single pay type seeded, row 0 is the only choice; the user's flag must stay 0
        // afterwards.
        choosePayType(0);
        assertEquals(View.GONE, vip.findViewById(R.id.layout_renewal).getVisibility());
        assertEquals(0, backendUser().getVip());
    }

    @Test
    public void closedVipPageStopsListening() {
        logIn("13900000001", "Ann");
        ActivityController<VIPActivity> page = Robolectric.buildActivity(VIPActivity.class);
        List<Disposable> listening = busSubscriptions(page::setup);
        page.pause().stop().destroy();
        // Only the first subscription made during setup is checked for disposal.
        assertTrue(listening.get(0).isDisposed());
    }

    @Test
    public void payNeedsThePolicyTickedAndAPayWay() {
        logIn("13900000001", "Ann");
        backend.addVipSetmeal("月度会员", "30.00", 30);
        // Unticked, pay stops at the policy toast before any dialog opens. No pay type is seeded
        // in this test, so paying again after ticking gives the no-pay-method toast.
        VIPActivity vip = openAndPay(false);
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) vip.findViewById(R.id.check_policy)).setChecked(true);
        vip.findViewById(R.id.btn_pay).performClick();
        assertEquals("暂无可用的支付方式", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        vip.findViewById(R.id.layout_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's re-enable, or later tests' clicks are dropped
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy page is told which agreement to show through the identity extra.
        assertEquals("hyfwxy", policy.getStringExtra("identity"));
    }
}
