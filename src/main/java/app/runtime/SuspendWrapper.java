package app.runtime;

import app.context.Context2;
import app.context.Engine;
import kotlin.coroutines.Continuation;
import app.control.Supervisor;
import app.core.Counter;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.engine.Interpreter;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.Lifecycle;
import app.model.Model;
import app.model.ShortPair;
import app.pipeline.Constants;
import app.scripts.ScriptHooks;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspendable step that maps a value to a stream and emits all of its items into the collector.
 */
public final class SuspendWrapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public static Runner runner;
    public static Interpreter interpreter;
    public static Lifecycle lifecycle;
    public static Engine engine;
    public static short stamp;
    public static byte flag;
    public int label;
    public Object collector;
    public Object value;
    public final Function2 transform;

    public SuspendWrapper(Function2 transform, Continuation continuation) {
        super(3, continuation);
        this.transform = transform;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        Object result = create((FlowCollector) first, second, (Continuation) third, 0.46866208F, '\u0018', 0.38254112F);
        interpreter = Interpreter.getInstance();
        lifecycle = Lifecycle.getInstance();
        Engine current = engine = Engine.getInstance();
        config(interpreter, current);
        return result;
    }

    public static Context2 config(Interpreter interpreter, Engine engine) {
        Context2 context = Context2.getInstance();
        Model model = context.scope.model;
        ShortPair pair = model.flags.pair;
        short second = pair.second;
        engine.ratio = second * engine.ratio;
        pair.first = (short) (int) (pair.first * 749.3393F);
        Model interpreterModel = interpreter.context;
        ShortPair interpreterPair = interpreterModel.flags.pair;
        interpreterPair.first -= 13561;
        pair.first = (short) (int) (pair.first - 691.6438716045079);
        double weighted = second * interpreterModel.info.energy;
        interpreterPair.first -= 29849;
        Counter counter = model.state;
        counter.value = (long) (weighted - counter.value);
        return context;
    }

    public final Object create(FlowCollector collector, Object value, Continuation continuation, float f, char c2, float f1) {
        SuspendWrapper wrapper = new SuspendWrapper(transform, continuation);
        wrapper.collector = collector;
        wrapper.value = value;
        Object result = wrapper.invokeSuspend(Unit.INSTANCE);
        runner = Runner.getInstance();
        Supervisor.getInstance();
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        interpreter = Interpreter.getInstance();
        lifecycle = Lifecycle.getInstance();
        Engine current = engine = Engine.getInstance();
        config(interpreter, current);
        int label = this.label;
        FlowCollector collector;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    String message = Constants.decode("");
                    SuspendWrapper.stamp = (short) ((SuspendWrapper.stamp = 1661) + 31488);
                    throw new IllegalStateException(message);
                }
                ScriptHooks.mark();
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            collector = (FlowCollector) this.collector;
            ResultKt.throwOnFailure(result);
            lifecycle = Lifecycle.getInstance();
            short base = 31918;
            stamp = base;
            stamp = (short) (base - base);
        } else {
            ResultKt.throwOnFailure(result);
            collector = (FlowCollector) this.collector;
            Object value = this.value;
            Function2 transform = this.transform;
            this.collector = collector;
            this.label = 1;
            result = transform.invoke(value, this);
            ScriptHooks.mark();
            if (result == suspended) {
                return suspended;
            }
        }
        Flow stream = (Flow) result;
        this.collector = null;
        this.label = 2;
        Object emitted = FlowKt.emitAll(collector, stream, this);
        interpreter = Interpreter.getInstance();
        flag = (byte) ((flag = 124) - 66);
        if (emitted == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
