package _sg.f0;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the game-speed SDK's view search, under the name LifecycleManager gives it.
 */
public class x {
    /**
     * The first WebView, X5 or system, in the tree under view, or null. An X5 WebView is taken as a
     * whole, before the system WebView that it may hold.
     */
    public static View b(View view) {
        if (_sg.o.b.b(view) || view instanceof android.webkit.WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = b(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
