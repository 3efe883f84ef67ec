package app.screen;

/**
 * The states of a screen's state machine.
 */
public interface ScreenState {
}
