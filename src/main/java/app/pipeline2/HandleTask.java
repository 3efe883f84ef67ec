/*
 * A one-argument lambda that returns its stored StateMachine. createHandle null-checks the input
 * and sets the RenderController state's offset from the current StateVector energy. invoke then
 * rewrites Session.phase to a value that does not depend on its earlier contents.
 */
package app.pipeline2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.core.Session;
import app.core.StringDecoder;
import app.files.Engine;
import app.pipeline.PipelineHelper;
import app.pipeline.StateMachine;
import app.pipeline3.FrameController;
import app.pipeline3.RenderController;
import app.session.ActionQueue;
import app.state.StateVector;
import kotlin.jvm.functions.Function1;

public final class HandleTask extends Lambda implements Function1 {
    public static Engine engine;
    public static RenderController controller;
    public static Session session;
    public final StateMachine machine;

    public HandleTask(StateMachine stateMachine) {
        super(1);
        this.machine = stateMachine;
    }

    public final StateMachine createHandle(Object input, long seed, char c) {
        String text = StringDecoder.buildString(-2553358061117L);
        PipelineHelper.getInstance();
        Intrinsics.checkNotNullParameter(input, text);
        engine = Engine.getInstance();
        RenderController controller2 = RenderController.getInstance();
        controller = controller2;
        StateVector renderer = controller2.state;
        StateVector vector = StateVector.getCurrent();
        // The offset becomes the truncated -15836.63 - energy; an energy of 0 gives -15836.
        controller2.state.offset = (short) (int) (602.3711795450384 - 16439 - vector.energy);
        return machine;
    }

    @Override
    public Object invoke(Object input) {
        StateMachine handle = createHandle(input, 2624235948162501164L, '7');
        Session settings = Session.getInstance();
        session = settings;
        ActionQueue.getInstance();
        FrameController.getInstance();
        long phase = settings.phase;
        settings.phase = phase + (long) (phase - 61.6813168908209);
        settings.phase = (long) ((settings.phase = (long) ((settings.phase = (long) 3 + 22544) * 722.935035428088)) * 58.63744016012229);
        return handle;
    }
}
