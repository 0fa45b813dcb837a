/*
 * Shows JavaScript alert() calls from the message-detail page in a native dialog titled "Alert",
 * with an OK button. The page stays blocked until that dialog closes.
 */
package com.ixvador.lookingfor.ui.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

class MessageDetailChromeClient extends WebChromeClient {
  final MessageDetailActivity activity;

  MessageDetailChromeClient(MessageDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * confirm() is called from the dismiss listener, so every way of closing the dialog releases the
   * page: OK, back or an outside tap. For that reason the OK handler is left empty.
   */
  @Override
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    //设置具有确定按钮的提示框
    new AlertDialog.Builder(activity)
        .setTitle("Alert")
        .setMessage(message)
        .setPositiveButton("OK", (dialogInterface, i) -> {

        })
        .setOnDismissListener(dialogInterface -> result.confirm())
        .create()
        .show();
    // The alert is handled here; closing the dialog lets the page go on.
    return true;
  }
}
