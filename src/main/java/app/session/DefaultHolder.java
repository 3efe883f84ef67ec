/*
 * Supplies one shared Listener instance, which has no fields, through INSTANCE.
 */
package app.session;

import app.flow2.Listener;

public final class DefaultHolder implements Listener {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
