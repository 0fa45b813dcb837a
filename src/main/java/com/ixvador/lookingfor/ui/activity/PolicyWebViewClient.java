/*
 * Blocks every in-page navigation in the policy WebView.
 */
package com.ixvador.lookingfor.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PolicyWebViewClient extends WebViewClient {
  final PolicyActivity activity;

  PolicyWebViewClient(PolicyActivity activity) {
    this.activity = activity;
  }

  /**
   * Returning true cancels loading of the new URL without passing it on elsewhere.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }
}
