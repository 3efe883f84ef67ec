package app.search;

import app.coroutine.Label;
import kotlin.coroutines.Continuation;

// Takes a query; its answer comes on the handler's result stream.
public interface QueryHandler {

    Object submit(Label query, Continuation continuation, float weight, float ratio);
}
