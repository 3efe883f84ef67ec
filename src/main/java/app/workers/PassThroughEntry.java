package app.workers;

import app.scripts.Result;

/**
 * A state change that keeps the state as it is.
 */
public class PassThroughEntry extends Result {
    public static final PassThroughEntry INSTANCE = new PassThroughEntry();
}
