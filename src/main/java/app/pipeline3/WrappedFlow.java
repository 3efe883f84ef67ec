/*
 * Flow that filters another flow through WrappedCollector. Each collect wraps the given collector
 * together with the host's store class, then collects the upstream into that wrapper. collect
 * returns the suspension marker if upstream suspends, otherwise Unit.
 */
package app.pipeline3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.session.StateController;

import kotlin.Unit;

public final class WrappedFlow implements Flow {
    public static Dispatcher lastInit;
    public final Flow upstream;
    public final PipelineHost filter;

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Flow upstream = this.upstream;
        PipelineHost filter = this.filter;
        // A new wrapper per collect, so separate collections share no collector state.
        WrappedCollector wrapped = new WrappedCollector<>(collector, filter);
        lastInit = Dispatcher.getInstance();
        StateController.getInstance();
        Object result = upstream.collect(wrapped, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public WrappedFlow(Flow upstream, PipelineHost filter) {
        this.upstream = upstream;
        this.filter = filter;
    }
}
