package com.ralrevex.platformlibrary;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Tells whether the screen has a notch (display cutout) and how large it is. Display cutouts exist
 * from Android 9 (API 28); before that, and on screens without one, there is no notch.
 */
public class NotchHelper {

    public static boolean hasNotchScreen(Activity activity) {
        return getCutout(activity) != null;
    }

    /**
     * The notch's {width, height}: the bounds of all its cutout areas, or {0, 0} without a notch.
     */
    public static int[] notchScreenSize(Activity activity) {
        int[] size = new int[]{0, 0};
        DisplayCutout cutout = getCutout(activity);
        if (cutout != null) {
            Rect bounds = new Rect();
            for (Rect rect : cutout.getBoundingRects()) {
                bounds.union(rect);
            }
            size[0] = bounds.width();
            size[1] = bounds.height();
        }
        return size;
    }

    /**
     * The display's cutout from Android 10 on; on Android 9, the one that the window's insets give.
     */
    private static DisplayCutout getCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return activity.getWindowManager().getDefaultDisplay().getCutout();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets == null ? null : insets.getDisplayCutout();
        }
        return null;
    }
}
