package app.events;

import app.codec.FetchEvent;

// The query screen's first event: it is ready for a query.
public final class StartEvent extends FetchEvent {
}
