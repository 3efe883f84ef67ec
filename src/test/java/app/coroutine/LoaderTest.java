package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fetch.MainActivity;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    @Before
    public void startAppAndServeFirstPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.client.interceptUri(activity.client.getLastPath(0L));
    }

    @Test
    public void loadDataResolvesWithThePageTextForAListedPage() throws Exception {
        String text = load("www/INDEX.html");
        assertTrue(text, text.contains("<h1>Start page</h1>"));
    }

    @Test
    public void loadDataResolvesEmptyForAnUnlistedPage() throws Exception {
        assertEquals("", load("www/missing.html"));
    }

    private static String load(String query) throws Exception {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        Continuation<Object> caller = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { answer.complete(result); }
        };
        Object result = Loader.loadData(query, caller, 0, false);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = answer.get(10, TimeUnit.SECONDS);
        }
        return (String) result;
    }
}
