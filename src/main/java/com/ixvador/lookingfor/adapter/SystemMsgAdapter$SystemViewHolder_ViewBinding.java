/*
 * Connects the detail message row holder to its five views: the constructor finds the layout,
 * time, title, picture and abstract views in the row and assigns them to the holder's fields, and
 * unbind sets all of them back to null.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class SystemMsgAdapter$SystemViewHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.SystemViewHolder target;

  @UiThread
  public SystemMsgAdapter$SystemViewHolder_ViewBinding(SystemMsgAdapter.SystemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so the
    // detail layout must hold all five views.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'tvOperateTime'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.tvMessageAbstract = Utils.findRequiredViewAsType(source, R.id.tv_message_abstract, "field 'tvMessageAbstract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgAdapter.SystemViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tvOperateTime = null;
    target.tvMessageTitle = null;
    target.imgPicture = null;
    target.tvMessageAbstract = null;
  }
}
