package app.pages;

import app.screen.ScreenState;

// The page screen's first state.
public final class Page implements ScreenState {
    public static final Page DEFAULT = new Page();
}
