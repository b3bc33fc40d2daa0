package _sg.k0;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game-speed SDK's WebView registry, under the name LifecycleManager gives it:
 * a holds weak references to the WebViews whose client was wrapped.
 */
public class f {
    public static final List<WeakReference<View>> a = new CopyOnWriteArrayList<>();
    private static final f instance = new f();

    public static f a() {
        return instance;
    }
}
