package _sg.k0;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Stand-in for the game-speed SDK's client around an X5 WebView's own client, under the name
 * LifecycleManager gives it: it hands the page's calls on to that client.
 */
public class g extends WebViewClient {
    private final WebViewClient client;

    public g(WebViewClient client) {
        this.client = client != null ? client : new WebViewClient();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return client.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        client.onReceivedError(view, request, error);
    }
}
