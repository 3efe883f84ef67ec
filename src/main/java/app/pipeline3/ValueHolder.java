/*
 * Result subclass that wraps one value, possibly null. equals and hashCode depend only on that
 * value. toString returns a decoded prefix, then the value, then a closing parenthesis. It also
 * changes fields of shared singletons and caches several of them in static fields. withValue
 * returns a new holder rather than changing this one.
 */
package app.pipeline3;

import kotlin.jvm.internal.Intrinsics;
import codec.Channel;
import app.codec.SessionState;
import app.pipeline.SharedInstance;
import core.Processor;
import app.core.Session;
import app.model.Model;
import model.Lifecycle;
import app.state.StateVector;
import app.runtime.Runner;
import app.engine.Handler2;
import app.session.FrameBuilder;
import app.session.GameState;
import app.scripts.Registry;
import app.scripts.Result;
import strings.ByteStrings;

public final class ValueHolder<S> extends Result<S> {
    public static SharedInstance sessionBuilder;
    public static Processor sessionCache;
    public static AppContext engine;
    public static Lifecycle factory;
    public static LStateHolder builderRegistry;
    public static Runner stateHolder;
    public static SessionState clockHolder;
    public static Handler2 clientHolder;
    public static int counter;
    public static short shortCounter;
    public static short shortLimit;
    /**
     * Final and may be null. The Result base is built with null, so the value lives only here.
     */
    private final S value;

    @Override
    public String toString() {
        sessionBuilder = SharedInstance.getInstance();
        sessionCache = Processor.getInstance();
        AppContext context = AppContext.getInstance();
        engine = context;
        Processor processor = sessionCache;
        FrameBuilder.getInstance();
        StateVector controller = context.stepper.controller;
        short cursor = controller.cursor += 21501;
        Model shared = processor.manager.store.context;
        GameState game = shared.game;
        Session timer = context.timer;
        // The difference is computed in long and truncated to int.
        int energy = (int) (timer.phase - game.energy);
        game.energy = energy;
        controller.cursor = (short) (cursor - 24355);
        game.energy = (int) (energy - 828.3480629033539);
        Session session = shared.session;
        session.phase = (long) (session.phase * 137.08067F);
        // (byte) keeps only the low 8 bits of 30*energy, sign-extended. The old phase is
        // subtracted, and then 5586 is added.
        timer.phase = (timer.phase = (byte) (30 * energy) - timer.phase) + 5586;
        byte[] bytes = {};
        Channel channel = (ValueHolder.factory = Lifecycle.getInstance()).channel;
        builderRegistry = LStateHolder.getInstance();
        obtainRegistry();
        String prefix = ByteStrings.decodeToString(bytes, new byte[]{});
        stateHolder = Runner.getInstance();
        clockHolder = SessionState.getInstance();
        clientHolder = Handler2.getInstance();
        sessionCache.apply(clockHolder);
        obtainRegistry();
        // For a value of 7, this gives the decoded prefix followed by "7)".
        String text = prefix + this.value + ")";
        counter = 5306;
        // (int)(5306 * 481.853) truncates to 2556712.
        counter = (int) (5306 * 481.85304225114413);
        return text;
    }

    public ValueHolder(S value) {
        super(null);
        this.value = value;
    }

    /**
     * The arithmetic leaves mixed at 89 and has no effect on the result. The method always returns
     * the Registry singleton.
     */
    public static Registry obtainRegistry() {
        Registry registry = Registry.getInstance();
        byte seed = 89;
        byte mixed = (byte) (seed + (byte) (seed - seed));
        if (409.2627381676274 - 495 != 370.08418893159745) {
            byte unused = (byte) (29027 - mixed);
        }
        return registry;
    }

    public final Object getValue(long stamp, float weight) {
        return value;
    }

    public final Object peekValue(long stamp, char first, char second) {
        return value;
    }

    /**
     * The weight is ignored. This holder is unchanged, and the new one wraps the given value.
     */
    public final ValueHolder withValue(Object value, float weight) {
        clockHolder = SessionState.getInstance();
        shortCounter = (short) ((shortCounter = 19771) + 23161);
        return new ValueHolder<>(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument, or a Result that is not a ValueHolder, is never equal.
        if (!(other instanceof ValueHolder)) {
            return false;
        }
        ValueHolder holder = (ValueHolder) other;
        // Intrinsics.areEqual is null-safe: two null values count as equal.
        boolean same = Intrinsics.areEqual(value, holder.value);
        counter = 18768;
        counter = (int) (18768 - 987.9734F);
        if (!same) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        S value = this.value;
        int hashCode;
        // A null value hashes to 0, matching equals, which treats two null holders as equal.
        if (value == null) {
            hashCode = 0;
        } else {
            hashCode = value.hashCode();
            sessionBuilder = SharedInstance.getInstance();
            shortLimit = (short) (int) ((shortLimit = 23394) * 751.7283119110753);
        }
        return hashCode;
    }
}
