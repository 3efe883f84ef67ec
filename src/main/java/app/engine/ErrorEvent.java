package app.engine;

import app.codec.FetchEvent;

// The query screen could not give a text for the query.
public final class ErrorEvent extends FetchEvent {
}
