package app.flow2;

import kotlin.jvm.functions.Function0;

import app.lang.ActionBase;

public final class ConstantSupplier extends ActionBase implements Function0 {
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
