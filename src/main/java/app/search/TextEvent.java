package app.search;

import app.codec.FetchEvent;

// The text the query screen gives for a query.
public final class TextEvent extends FetchEvent {
    private final String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public final String text(boolean flag, int size, float weight) {
        return this.text;
    }
}
