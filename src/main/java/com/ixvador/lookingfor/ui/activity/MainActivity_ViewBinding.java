/*
 * Binds MainActivity's pager and two tab layouts from the inflated layout, and sends debounced
 * clicks on the friend tab, mine tab and SOS button to its onClick. unbind clears the activity
 * fields and detaches the listeners, and can run only once.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.custview.CustViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so unbind can detach the listeners; the SOS button has no activity field.
   */
  private View layoutFriendView;

  private View layoutMineView;

  private View btnSosView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the required lookup throw, naming the field, so the layout must keep
    // these ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustViewPager.class);
    // Each tab layout is both a field and a click target, so it is looked up once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_friend, "field 'layoutFriend' and method 'onClick'");
    target.layoutFriend = Utils.castView(view, R.id.layout_friend, "field 'layoutFriend'", LinearLayout.class);
    layoutFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine, "field 'layoutMine' and method 'onClick'");
    target.layoutMine = Utils.castView(view, R.id.layout_mine, "field 'layoutMine'", LinearLayout.class);
    layoutMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sos, "method 'onClick'");
    btnSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layoutFriend = null;
    target.layoutMine = null;

    // Detaching the listeners drops the views' references to listeners that capture the activity.
    layoutFriendView.setOnClickListener(null);
    layoutFriendView = null;
    layoutMineView.setOnClickListener(null);
    layoutMineView = null;
    btnSosView.setOnClickListener(null);
    btnSosView = null;
  }
}
