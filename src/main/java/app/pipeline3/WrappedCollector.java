/*
 * FlowCollector that WrappedFlow places between the upstream and the real collector. Each value is
 * checked against the scope's store class. Values that fail, and nulls, are dropped, and the rest
 * are passed to the downstream collector. Suspension is handled by the nested Resume continuation.
 * When downstream emit suspends, the label is 1, and Resume re-enters emit with its high bit set
 * so the call continues in that state. Each call also changes fields of the processor's game model
 * and the AppContext controller.
 */
package app.pipeline3;

import app.codec.EngineController;
import app.pipeline.Constants;
import app.pipeline.SharedInstance;
import kotlin.coroutines.Continuation;
import core.Processor;
import app.core.Session;
import app.coroutine.SessionManager;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import metrics.Meter;
import app.model.Model;
import app.flow.Renderer;
import kotlin.ResultKt;
import app.engine.Handler2;
import app.session.GameState;
import app.session.TaskRunner;
import store.Catalog;
import app.engine2.Flags;

import kotlin.Unit;

public final class WrappedCollector<T> implements FlowCollector {
    public static EngineController stateHolder;
    public static Renderer clockSource;
    public static Model registry;
    public static Handler2 cacheSlot;
    public static Stage activeTask;
    public static TaskRunner lastResult;
    public static byte tickValue;
    /**
     * The collector that receives the values that pass the filter.
     */
    public final FlowCollector downstream;
    public final PipelineHost filterScope;

    @Override
    public final Object emit(Object value, Continuation completion) {
        Resume continuation;
        // A Resume with the high bit set marks a resumed call, so it is reused. Any other
        // completion gets a new Resume wrapping it.
        reuse:
        {
            // a resumed call carries the flagged continuation created below
            if (completion instanceof Resume) {
                continuation = (Resume) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears the sign bit: 0x80000001 becomes 1.
                    continuation.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            stateHolder = EngineController.getInstance();
            clockSource = Renderer.getInstance();
            Meter meter = Meter.getInstance();
            float level = meter.level = (meter.level *= 10073.035F) + 648.5528F;
            meter.level = meter.source.offset + level;
            AppContext.getInstance();
            SharedInstance.getInstance();
            Catalog.getInstance();
            meter.monitor.poll();
            continuation = new Resume(this, completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Processor processor = Processor.getInstance();
        AppContext context = AppContext.getInstance();
        SessionManager manager = processor.manager;
        processor.commit();
        GameState game = processor.manager.store.context.game;
        int energy = game.energy + 29525;
        game.energy = energy;
        context.stepper.controller.gain *= 20370;
        game.energy = energy - (int) (energy * 527.2701807397196);
        // Label 0 is a fresh call, and 1 is a resumption after downstream emit suspended. Anything
        // else throws.
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                stateHolder = EngineController.getInstance();
                tickValue = (byte) ((tickValue = 69) + 5372);
                String message = Constants.decode("");
                EngineController.getInstance();
                byte tick = tickValue;
                tickValue = (byte) (tick * tick);
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure(result);
            // On resumption, any failure from downstream is rethrown before the clock is advanced.
            advanceClock(lastResult = TaskRunner.getInstance());
        } else {
            ResultKt.throwOnFailure(result);
            WrappedCollector.registry = Model.getInstance();
            stateHolder = EngineController.getInstance();
            cacheSlot = Handler2.getInstance();
            activeTask = Stage.getInstance();
            WrappedCollector.registry.install(cacheSlot);
            FlowCollector downstream = this.downstream;
            // The getStore arguments are ignored. isInstance is false for null, so nulls are also
            // dropped.
            boolean accepted = filterScope.getStore((byte) 53, (short) 977, 593173289257642311L).isInstance(value);
            Object item = null;
            if (!accepted) {
                value = null;
            }
            if (value != null) {
                item = value;
            }
            if (item != null) {
                // The label is set before emitting so that a suspended downstream resumes into the
                // label 1 branch.
                continuation.label = 1;
                Object emitted = downstream.emit(item, continuation);
                // This runs before the suspension check, so the clock advances even when
                // downstream suspends.
                advanceClock(lastResult = TaskRunner.getInstance());
                if (emitted == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public WrappedCollector(FlowCollector downstream, PipelineHost filterScope) {
        this.downstream = downstream;
        this.filterScope = filterScope;
    }

    /**
     * Adds a fixed constant to the clock phase, subtracts 432.977 and truncates to long. The
     * constant comes from byte-truncated arithmetic.
     */
    public static EngineController advanceClock(TaskRunner runner) {
        EngineController controller = EngineController.getInstance();
        Session clock = runner.clock;
        clock.phase = (long) ((clock.phase = (byte) ((byte) (120 * 30125) + 7590) + clock.phase) - 432.977394213528);
        return controller;
    }

    /**
     * State for a suspended emit. label selects the branch, and result carries the value delivered
     * on resumption.
     */
    public static final class Resume extends ContinuationImpl {
        public static Flags flags;
        public int label;
        public Object result;
        private final WrappedCollector<?> collector;

        Resume(WrappedCollector<?> collector, Continuation completion) {
            super(completion);
            this.collector = collector;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The high bit tells emit to reuse this continuation instead of wrapping it again.
            label |= 0x80000000;
            WrappedCollector<?> collector = this.collector;
            (flags = new Flags()).hashCode();
            // The value is null because the label 1 path never reads it.
            return collector.emit(null, this);
        }
    }
}
