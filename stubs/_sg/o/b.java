package _sg.o;

import android.view.View;

/**
 * Stand-in for the game-speed SDK's class checks, under the name LifecycleManager gives it.
 */
public class b {
    /** Whether the class loads. */
    public static boolean a(String className) {
        try {
            Class.forName(className, false, b.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** Whether the view is an X5 WebView. */
    public static boolean b(View view) {
        return a("com.tencent.smtt.sdk.WebView") && view instanceof com.tencent.smtt.sdk.WebView;
    }
}
