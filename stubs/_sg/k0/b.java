package _sg.k0;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the game-speed SDK's client around a system WebView's own client, under the name
 * LifecycleManager gives it: it hands the page's calls on to that client.
 */
public class b extends WebViewClient {
    private final WebViewClient client;

    public b(WebViewClient client) {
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
