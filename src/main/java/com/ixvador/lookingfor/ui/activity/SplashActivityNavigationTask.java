/*
 * Runs as a timer task that picks the next screen and closes the splash. A logged-in user with
 * stored status "2" goes to MainActivity, any other logged-in user to RegisteredActivity, and a
 * signed-out user to LoginActivity.
 */
package com.ixvador.lookingfor.ui.activity;

import android.content.Intent;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.UserSession;

import java.util.TimerTask;

class SplashActivityNavigationTask extends TimerTask {
  final SplashActivity activity;

  SplashActivityNavigationTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent intent;
    if (UserSession.isLoggedIn()) {
      if("2".equals(UserSession.getUserStatus())){
        intent = new Intent(activity, MainActivity.class);
      }else{
        intent = new Intent(activity, RegisteredActivity.class);
      }
    } else {
      intent = new Intent(activity, LoginActivity.class);
    }
    activity.startActivity(intent);
    // The transition override comes right after startActivity, and finish removes the splash from
    // the back stack.
    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    activity.finish();
  }
}
