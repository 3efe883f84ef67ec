package app.events;

import app.screen.ScreenState;

// The page screen's state once the page has been shown.
public final class Outcome implements ScreenState {
    public static final Outcome INSTANCE = new Outcome();
}
