/*
 * Reacts to the result of a permission request by switching the activity's two dialogs. On a grant
 * it closes dialog 1 and shows dialog 0 when notifications are turned off. On a denial it makes
 * sure dialog 1 is showing.
 */
package com.ixvador.lookingfor.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.ysbing.ypermission.PermissionManager;

import java.util.List;

class MainPermissionCallback extends PermissionManager.PermissionCallback {
  final MainActivity activity;

  MainPermissionCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPermissionGranted() {
    if (activity.getDialog(1).isShowing()) {
      activity.getDialog(1).dismiss();
    }
    // The activity's notificationManager is created lazily here and kept on the activity for later
    // calls.
    if (activity.notificationManager == null) {
      activity.notificationManager = NotificationManagerCompat.from(activity);
    }
    if (!activity.notificationManager.areNotificationsEnabled()) {
      activity.getDialog(0).show();
    } else {
      if (activity.getDialog(1).isShowing()) {
        activity.getDialog(1).show();
      }
    }
  }

  @Override
  public void onPermissionDenied(@NonNull List<PermissionManager.NoPermission> noPermissions) {
    super.onPermissionDenied(noPermissions);
    if (!activity.getDialog(1).isShowing()) {
      activity.getDialog(1).show();
    }
  }
}
