/*
 * Wraps one fixed object as a zero-argument function, and every invoke returns that same stored
 * reference.
 */
package app.flow2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConstantSupplier extends Lambda implements Function0 {
    public final Object value;
    public ConstantSupplier(Object value) {
        super(0);
        this.value = value;
    }
    @Override
    public final Object invoke() {
        return this.value;
    }
}
