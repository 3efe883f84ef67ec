/*
 * Launches a full-screen WebView whose resource requests all go through
 * WebCacheClient.interceptRequest, then loads the client's last path. The client is built before
 * the WebViewClient is installed and before loadUrl, because the intercept callback reads the
 * client field on each request and the first request follows loadUrl. The asset name and key
 * constants are passed to the client unchanged.
 */
package app.fetch;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// The launcher: a WebView whose pages WebCacheClient serves from the encrypted assets.
public class MainActivity extends Activity {

    public static final String INDEX_ASSET = "index.dat";
    public static final String INDEX_KEY = "pages";

    public WebView webView;
    public WebCacheClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        client = new WebCacheClient(webView, this, INDEX_ASSET, INDEX_KEY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return client.interceptRequest(request, (char) 0);
            }
        });
        webView.loadUrl(client.getLastPath(0L));
    }
}
