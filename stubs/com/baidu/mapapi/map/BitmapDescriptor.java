// Stand-in for Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map), not served: a marker
// icon, from a bitmap or from a drawable resource of the app.
package com.baidu.mapapi.map;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A marker icon. A resource icon is decoded when it is first needed. */
public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The icon's bitmap; null if its resource cannot be decoded. */
    public synchronized Bitmap getBitmap() {
        if (bitmap == null && resourceId != 0) {
            Application app = currentApplication();
            if (app != null) {
                bitmap = BitmapFactory.decodeResource(app.getResources(), resourceId);
            }
        }
        return bitmap;
    }

    /** The real SDK takes its context from SDKInitializer; this app has none, so use the process's. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
