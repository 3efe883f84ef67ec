package app.fetch;

import app.codec.FetchEvent;
import app.coroutine.Label;
import app.events.StartEvent;
import app.search.QueryHandler;
import app.search.TextEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The query screen. Its result stream starts with a StartEvent; a submitted query moves it to a
 * TextEvent with the query's text.
 */
public class MainScreen implements QueryHandler {
    private final MutableStateFlow<FetchEvent> state = StateFlowKt.MutableStateFlow((FetchEvent) new StartEvent());

    public Flow<FetchEvent> results(float weight, boolean flag) {
        return state;
    }

    @Override
    public Object submit(Label query, Continuation continuation, float weight, float ratio) {
        state.setValue(new TextEvent(query.getLabel(weight)));
        return Unit.INSTANCE;
    }
}
