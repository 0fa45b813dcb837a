// Stand-in for an unidentified status-bar helper library (the code's obfuscated b.a.b_2), used by
// BaseActivity and MainActivity: sets the status bar's colour, lets the content draw behind it,
// and picks dark or light bar icons.
package statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status-bar colour and appearance for an activity's window. */
@SuppressWarnings("deprecation")
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** Paints the status bar in {@code color} (ARGB; transparent lets the content show through). */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * With {@code drawBehind} the content is laid out under the status bar; {@code darkIcons}
     * picks dark bar icons (for a light background) rather than light ones.
     */
    public static void setTranslucent(Activity activity, boolean drawBehind, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (drawBehind) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
