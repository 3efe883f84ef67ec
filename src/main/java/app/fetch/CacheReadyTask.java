package app.fetch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Listens for the ready event: from then on, served requests post the ready payload.
public class CacheReadyTask implements Function1<Object, Unit> {
    public final WebCacheClient client;

    public CacheReadyTask(WebCacheClient client) {
        this.client = client;
    }

    @Override
    public Unit invoke(Object event) {
        client.enabledFlag = true;
        return Unit.INSTANCE;
    }
}
