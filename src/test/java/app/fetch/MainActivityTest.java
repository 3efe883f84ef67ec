package app.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebViewClient webViewClient;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webViewClient = shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void startLoadsTheIndexPage() {
        String lastPath = activity.client.getLastPath(0L);
        assertNotNull(lastPath);
        assertEquals(lastPath, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void servesListedPageDecryptedInAnyCase() throws IOException {
        String lastPath = activity.client.getLastPath(0L);
        for (String url : new String[]{lastPath, lastPath.replace("index.html", "INDEX.html")}) {
            WebResourceResponse response = serve(url);
            assertEquals("text/html", response.getMimeType());
            String page = new String(read(response.getData()), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<h1>Start page</h1>"));
            System.out.println("served " + url + ":\n" + page);
        }
    }

    @Test
    public void unlistedPageTakesThe404PathWhoseHiddenReasonIsEmpty() {
        String missing = activity.client.getLastPath(0L).replace("index.html", "missing.html");
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> serve(missing));
        assertTrue(error.getMessage().contains("reasonPhrase"));
    }

    @Test
    public void unusableUrlOrUnreadableAssetIsLeftToTheWebView() {
        assertNull(activity.client.interceptUri(null));
        assertNull(activity.client.interceptUri(""));
        String gone = "www/gone.html";
        WebCacheClient.getEntries(activity.client).put(gone, new WebCacheClient.CachedResource(gone, gone, gone));
        assertNull(serve(activity.client.getLastPath(0L).replace("index.html", "gone.html")));
        assertNull(new WebCacheClient(activity.webView, activity, "missing.dat", MainActivity.INDEX_KEY).getLastPath(0L));
    }

    @Test
    public void hostingPathWithStarIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> activity.client.buildUris("www/*"));
    }

    @Test
    public void openAssetInflatesGzip() throws IOException {
        InputStream in = activity.client.openAsset("www/notes.txt.gzip", 'a', 'b', (short) 0);
        assertEquals("Compressed asset: inflated on open.\n", new String(read(in), StandardCharsets.UTF_8));
    }

    private WebResourceResponse serve(String url) {
        return webViewClient.shouldInterceptRequest(activity.webView, request(Uri.parse(url)));
    }

    static WebResourceRequest request(Uri uri) {
        return new WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
