/*
 * Robolectric run that finds the single LAUNCHER activity of the package and builds it. It then
 * waits for the activity that screen starts and builds that one too, saving each window's decor
 * view as a PNG under target/. In native graphics mode, view drawing produces real pixels. If the
 * second screen shows a dialog, its window is saved as a separate image named after the dialog
 * class.
 */
package com.ixvador.lookingfor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the manifest's LAUNCHER activity against the backend stand-in, follows it to the next
 * screen, and saves a PNG of each screen under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreenshot extends AppTest {

    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in at " + backend.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must match. Its class name then gives the implicit intent
        // an explicit target, so the class can be loaded by name.
        assertEquals(1, found.size());
        main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        save(splash.getWindow().getDecorView(), "splash");

        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it pops, since a lambda cannot
        // assign a local variable. The first non-null started intent is the one kept.
        waitFor("next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Activity screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        // Idling runs the tasks queued on the main thread, so the screen is drawn after them.
        shadowOf(Looper.getMainLooper()).idle();
        save(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ShadowDialog.getLatestDialog().getClass().getSimpleName());
        }
    }

    private static void save(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size. createBitmap throws if the width or height is
        // 0, and the stream fails if target/ does not exist.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen " + name + " -> " + out.getPath());
    }
}
