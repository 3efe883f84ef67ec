package app.pipeline3;

import continuation.Continuation;
import flow.Collector;
import flow.Flow;
import intrinsics.CoroutineSingletons;
import app.session.StateController;

import kotlin.Unit;

public final class WrappedFlow implements Flow {
    public static Dispatcher lastInit;
    public final Flow upstream;
    public final PipelineHost filter;

    @Override
    public Object collect(Collector collector, Continuation continuation) {
        Flow upstream = this.upstream;
        PipelineHost filter = this.filter;
        WrappedCollector wrapped = new WrappedCollector<>(collector, filter);
        lastInit = Dispatcher.getInstance();
        StateController.getInstance();
        Object result = upstream.collect(wrapped, continuation);
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public WrappedFlow(Flow upstream, PipelineHost filter) {
        this.upstream = upstream;
        this.filter = filter;
    }
}
