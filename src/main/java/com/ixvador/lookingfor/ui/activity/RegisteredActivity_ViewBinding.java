/*
 * Assigns RegisteredActivity's avatar image, nickname field and enter button from the given root
 * and sends clicks on the enter button and the avatar layout to the activity's onClick. The avatar
 * layout is only a click source and has no field in the activity, but both clickable views are
 * kept here so unbind can remove their listeners. unbind nulls the fields and listeners and throws
 * if called twice.
 */
package com.ixvador.lookingfor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View viewLayoutAvatar;

  private View viewBtnEnter;

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    // The enter button is both a field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", TextView.class);
    viewBtnEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A layout without layout_avatar fails binding just as a missing field would.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'onClick'");
    viewLayoutAvatar = view;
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
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.editNickname = null;
    target.btnEnter = null;

    // Removing both listeners stops the clickable views from holding the activity after unbinding.
    viewBtnEnter.setOnClickListener(null);
    viewBtnEnter = null;
    viewLayoutAvatar.setOnClickListener(null);
    viewLayoutAvatar = null;
  }
}
