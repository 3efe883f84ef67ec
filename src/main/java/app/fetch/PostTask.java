package app.fetch;

import android.os.Handler;

// Runs the ready payload in the page once, on the main thread.
public class PostTask implements Runnable {
    public final WebCacheClient client;
    public final Handler handler;
    public final String payload;

    public PostTask(WebCacheClient client, Handler handler, String payload) {
        this.client = client;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (client.loadedFlag) {
            return;
        }
        client.loadedFlag = true;
        client.webView.evaluateJavascript(payload, null);
    }
}
