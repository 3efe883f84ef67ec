/*
 * Supplies one shared Lifecycle implementation, declaring nothing beyond INSTANCE.
 */
package app.codec;

import app.flow2.Lifecycle;

public final class DefaultLifecycle implements Lifecycle {
    public static final DefaultLifecycle INSTANCE = new DefaultLifecycle();
}
