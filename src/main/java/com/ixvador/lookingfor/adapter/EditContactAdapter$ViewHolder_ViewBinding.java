/*
 * Looks up four views of a contact row and stores them on the holder: the set area, the delete
 * text, the content text and the content container. The constructor fills the fields; unbind sets
 * them and the stored holder back to null.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.lookingfor.R;

public class EditContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditContactAdapter.ViewHolder target;

  @UiThread
  public EditContactAdapter$ViewHolder_ViewBinding(EditContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field btn_Set gets the LinearLayout with id layout_Set.
    target.btn_Set = Utils.findRequiredViewAsType(source, R.id.layout_Set, "field 'btn_Set'", LinearLayout.class);
    target.btn_Delete = Utils.findRequiredViewAsType(source, R.id.btn_Delete, "field 'btn_Delete'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'textView'", TextView.class);
    // Typed as ViewGroup, so any container class in the layout is accepted.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditContactAdapter.ViewHolder target = this.target;
    // After the first unbind the holder is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_Set = null;
    target.btn_Delete = null;
    target.textView = null;
    target.layout_content = null;
  }
}
