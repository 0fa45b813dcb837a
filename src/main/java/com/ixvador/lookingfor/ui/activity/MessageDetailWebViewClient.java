/*
 * Stops in-page navigation in the message-detail WebView.
 */
package com.ixvador.lookingfor.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageDetailWebViewClient extends WebViewClient {
  final MessageDetailActivity activity;

  MessageDetailWebViewClient(MessageDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Returning true means no link or redirect in the page loads, and no other app is asked to open
   * it.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }
}
