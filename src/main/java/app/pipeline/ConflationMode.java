package app.pipeline;

/**
 * How an action block runs when a new item arrives while the previous one is still running.
 */
public enum ConflationMode {
    CANCEL_PREVIOUS,
    UNORDERED,
    ORDERED;

    public static ConflationMode[] allValues(boolean copy) {
        return values();
    }
}
