package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.engine.Handler2;
import app.engine.Interpreter;
import app.flow.Renderer;
import app.pipeline3.RenderController;
import app.pipeline3.RunnerCoroutine;
import app.session.StateController;

import engine.Engine;

import org.junit.Test;

public class EngineCallsTest {

    @Test(timeout = 10000)
    public void singletonOperationsReturn() {
        assertNotNull(EngineController.getInstance().tick());
        assertNotNull(Processor.getInstance().dispatch((short) 0, Renderer.getInstance()));
        assertNotNull(Interpreter.getInstance().drainQueue());
        assertNotNull(StateController.getInstance().advance(1.0f));
        assertNotNull(RenderController.getInstance().compile(StateController.getInstance()));
        assertNotNull(Handler2.getInstance().createFrame());
    }

    @Test(timeout = 10000)
    public void sessionPhase93ResetsTheEngineStateBeforeItsNextEvent() {
        Engine engine = Engine.getInstance();
        engine.state.post(null, (short) 1);
        SessionState session = SessionState.getInstance();
        int phase = session.phase;
        session.phase = 93;
        try {
            RunnerCoroutine.processState(engine);
        } finally {
            session.phase = phase;
        }
        assertEquals(1, engine.state.events.size());
    }
}
