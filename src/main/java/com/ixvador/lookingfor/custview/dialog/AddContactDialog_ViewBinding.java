/*
 * Connects AddContactDialog to its inflated layout. The constructor looks up the two text fields
 * and the three buttons by id. It stores each button and gives it a click listener built from this
 * binding and the dialog. unbind reverses this once, clearing the dialog's fields, the button
 * listeners and the stored views.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class AddContactDialog_ViewBinding implements Unbinder {
  private AddContactDialog target;

  private View cancelView;

  private View okView;

  private View selectContactView;

  @UiThread
  public AddContactDialog_ViewBinding(final AddContactDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the layout, and the typed ones also
    // throw if the view has the wrong type, so a layout that drops a view fails at bind time.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_from_contact, "method 'onClick'");
    selectContactView = view;
    view.setOnClickListener(new AddContactFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new AddContactSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new AddContactThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editNumber = null;

    // Removing each listener drops its hold on the dialog before the view reference is cleared.
    selectContactView.setOnClickListener(null);
    selectContactView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
