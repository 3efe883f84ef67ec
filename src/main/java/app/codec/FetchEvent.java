package app.codec;

// An event of the query screen's result stream.
public abstract class FetchEvent {
}
