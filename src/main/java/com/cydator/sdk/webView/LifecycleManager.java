package com.cydator.sdk.webView;

import _sg.f0.x;
import _sg.k0.f;
import _sg.k0.g;
import _sg.o.b;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydator.sdk.api.GameSpeedZhipianSdk;
import com.cydator.sdk.api.GameSpeederSdk;
import com.cydator.sdk.gamehelper.Jni;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class LifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static volatile LifecycleManager _inst = null;
    private boolean isNotInitSdk = true;
    private LifecycleManager() { }
    public static LifecycleManager inst() {
        if (_inst == null) {
            synchronized (LifecycleManager.class) {
                if (_inst == null) {
                    _inst = new LifecycleManager();
                }
            }
        }

        return _inst;
    }

    public void init(Application application) {
        GameSpeederSdk.initApp(application);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (isNotInitSdk && activity.getLocalClassName().equals("com.ralrevex.platformlibrary.MainActivity")) {
            isNotInitSdk = false;
            Log.d("dqs", "start init sdk");
            GameSpeedZhipianSdk.start(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (Jni.getInstance().getHookType() != 0) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        if (activity.getLocalClassName().equals(decorView.getTag())) {
            Log.d("dqs", ">>>>>>>>>>>>>> already handler");
            return;
        }

        View injectView = x.b(decorView);
        Log.d("dqs", String.format(">>>>>>>>>>>>>>>>>>>>>>>> injectView: %s  activity: %s", injectView, activity.getLocalClassName()));
        if (injectView != null) {
            handleInject(injectView);
        } else {
            if (decorView instanceof ViewGroup) {
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View injectView = x.b(decorView);
                        if (injectView != null) {
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            handleInject(injectView);
                        }
                    }
                };
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
        }

        decorView.setTag(activity.getLocalClassName());

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    private static void handleInject(View injectView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (b.a("com.tencent.smtt.sdk.WebView") && b.b(injectView)) {
                    Log.d("dqs", ">>>>>>>>>>>>>>>>>>>> is x5WebView");
                    com.tencent.smtt.sdk.WebViewClient injectClient = new g(((WebView) injectView).getWebViewClient());
                    ((WebView) injectView).setWebViewClient(injectClient);
                    Objects.requireNonNull(f.a());
                    f.a.add(new WeakReference<View>(injectView));
                } else if (injectView instanceof android.webkit.WebView) {
                    android.webkit.WebViewClient injectClient = new _sg.k0.b(((android.webkit.WebView) injectView).getWebViewClient());
                    ((android.webkit.WebView) injectView).setWebViewClient(injectClient);
                    Objects.requireNonNull(f.a());
                    f.a.add(new WeakReference<View>(injectView));
                } else {
                    return;
                }
            } catch (Exception e) {
                Log.d("dqs", String.format(">>>>>>>>>>>>>>>>>>> inject WebViewClient Error %s", Log.getStackTraceString(e)));
            }

        }
    }
}
