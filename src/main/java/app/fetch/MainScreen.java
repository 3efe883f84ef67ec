package app.fetch;

import android.content.Context;

import app.codec.FetchEvent;
import app.coroutine.Label;
import app.engine.ErrorEvent;
import app.events.StartEvent;
import app.search.QueryHandler;
import app.search.TextEvent;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The query screen. Its result stream starts with a StartEvent. A query names a page of the app's
 * index (as the WebView asks for it, any case); a submitted query moves the stream to a TextEvent
 * with that page's decrypted text, or to an ErrorEvent when the index does not list it.
 */
public class MainScreen implements QueryHandler {
    private final MutableStateFlow<FetchEvent> state = StateFlowKt.MutableStateFlow((FetchEvent) new StartEvent());

    public Flow<FetchEvent> results(float weight, boolean flag) {
        return state;
    }

    @Override
    public Object submit(Label query, Continuation continuation, float weight, float ratio) {
        // The context kept at the first request is the launcher, whose client holds the index.
        Context context = ContextHolder.context;
        HashMap entries = WebCacheClient.getEntries(((MainActivity) context).client);
        WebCacheClient.CachedResource entry;
        synchronized (entries) {
            entry = (WebCacheClient.CachedResource) entries.get(query.getLabel(weight).toLowerCase());
        }
        if (entry == null) {
            state.setValue(new ErrorEvent());
        } else {
            byte[] page = WebCacheClient.readDecrypted(context, entry.localPath, entry.contentType);
            state.setValue(new TextEvent(new String(page, StandardCharsets.UTF_8)));
        }
        return Unit.INSTANCE;
    }
}
