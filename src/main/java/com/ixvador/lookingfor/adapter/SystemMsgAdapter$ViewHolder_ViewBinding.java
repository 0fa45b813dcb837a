/*
 * Binds the plain system message row holder: the constructor takes the four text views for time,
 * type name, content and operate content from the row and stores them on the holder, and unbind
 * releases them.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class SystemMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.ViewHolder target;

  @UiThread
  public SystemMsgAdapter$ViewHolder_ViewBinding(SystemMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four ids are required in the row; a missing one, or one that is not a TextView, throws
    // when the holder is created.
    target.tvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'tvOperateTime'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOperateContent = Utils.findRequiredViewAsType(source, R.id.tv_operate_content, "field 'tvOperateContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperateTime = null;
    target.tvTypeName = null;
    target.tvContent = null;
    target.tvOperateContent = null;
  }
}
