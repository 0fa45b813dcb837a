/*
 * Handles taps on links in the policy dialog. The two known identities open the
 * "/lookingfor/policy" route, passing the same identity plus a matching page title. Any other
 * identity launches the home screen instead.
 */
package com.ixvador.lookingfor.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;

import com.ixvador.lookingfor.custview.dialog.PolicyDialog;

class LoginPolicyListener implements PolicyDialog.PolicyLinkListener {
  final LoginActivity activity;

  LoginPolicyListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLinkSelected(String identity) {
    // The identity is passed on unchanged, so the policy page gets the same key the dialog sent.
    if ("hyzcxy".equals(identity)) {
      Postcard postcard = ARouter.getInstance().build("/lookingfor/policy");
      postcard.withString("identity", "hyzcxy");
      postcard.withString("title", "注册服务协议");
      postcard.navigation();
    } else if ("hyysxy".equals(identity)) {
      Postcard postcard = ARouter.getInstance().build("/lookingfor/policy");
      postcard.withString("identity", "hyysxy");
      postcard.withString("title", "隐私协议");
      postcard.navigation();
    } else {
      // Any other identity, including null, reaches this branch, because the constant sits on the
      // left of equals. Starting the home intent with NEW_TASK moves the launcher to the front.
      Intent home = new Intent(Intent.ACTION_MAIN);
      home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      home.addCategory(Intent.CATEGORY_HOME);
      activity.startActivity(home);
    }
  }
}
