package com.ixvador.lookingfor.ui.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows JavaScript alerts from the policy page in a native dialog with one OK button.
 */
class PolicyChromeClient extends WebChromeClient {
  final PolicyActivity activity;

  PolicyChromeClient(PolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    //设置具有确定按钮的提示框
    new AlertDialog.Builder(activity)
        .setTitle("Alert")
        .setMessage(message)
        .setPositiveButton("OK", (dialogInterface, i) -> {

        })
        .create()
        .show();
    // The result is left to the default handling, so the OK button takes no action of its own.
    return super.onJsAlert(view, url, message, result);
  }
}
