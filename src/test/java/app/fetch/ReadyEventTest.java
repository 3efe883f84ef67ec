package app.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebViewClient;

import app.files.EventBus;
import app.pipeline2.CoroutineLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadyEventTest {

    private MainActivity activity;
    private WebViewClient webViewClient;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webViewClient = shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void firstRequestRunsBootstrapOnceAndThePageScreenFiresTheReadyListeners() throws InterruptedException {
        long launchers = launchers();
        serve();
        assertTrue(activity.client.initFlag);
        // Bootstrap.start ran to its end; its PageLoader.load launched the page screen and registered its listener
        assertEquals(launchers + 1, launchers());
        // the page screen reaches its shown state and fires the ready event: CacheReadyTask enables the payload,
        // CoroutineLauncher starts a session whose alert is shown on the main thread
        for (int i = 0; i < 200 && (!activity.client.enabledFlag || ShadowAlertDialog.getLatestAlertDialog() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.client.enabledFlag);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        serve();
        assertEquals(launchers + 1, launchers());
    }

    @Test
    public void afterTheReadyEventTheNextRequestPostsThePayloadOnce() throws InterruptedException {
        serve();
        for (int i = 0; i < 200 && !activity.client.enabledFlag; i++) {
            Thread.sleep(50);
        }
        serve();
        assertFalse(activity.client.loadedFlag);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.client.loadedFlag);
        // the payload is a hidden string, so "" is what runs in the page
        assertEquals("", shadowOf(activity.webView).getLastEvaluatedJavascript());
        activity.webView.evaluateJavascript("probe", null);
        serve();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("probe", shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    private void serve() {
        webViewClient.shouldInterceptRequest(activity.webView, MainActivityTest.request(Uri.parse(activity.client.getLastPath(0L))));
    }

    private static long launchers() {
        return EventBus.getInstance((byte) 41).listeners.values().stream()
                .flatMap(java.util.List::stream).filter(l -> l instanceof CoroutineLauncher).count();
    }
}
