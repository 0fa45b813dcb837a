/*
 * Connects FriendFragment to its layout. The constructor finds the badge, the refresh layout and
 * the list in the root view and stores them in the fragment's fields. It also attaches a
 * debouncing click listener to the add and message icons, and both listeners end in
 * FriendFragment.onClick. The two clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  private View view2131230799;

  private View view2131230944;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    target.marke = Utils.findRequiredView(source, R.id.marke, "field 'marke'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131230799 = view;
    view.setOnClickListener(new FriendAddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131230944 = view;
    view.setOnClickListener(new FriendMessageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // Calling unbind twice throws; the first call nulls target along with the fragment's view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marke = null;
    target.refreshLayout = null;
    target.rvFriend = null;

    // Detaching the listeners drops the references they hold to this binding and to the fragment.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
  }
}
