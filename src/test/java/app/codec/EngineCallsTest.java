package app.codec;

import static org.junit.Assert.assertNotNull;

import app.engine.Handler2;
import app.engine.Interpreter;
import app.flow.Renderer;
import app.pipeline3.RenderController;
import app.session.StateController;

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
}
