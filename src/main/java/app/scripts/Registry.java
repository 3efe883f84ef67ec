/*
 * Holds a lazily created singleton with a Processor, a self-linked Node and two int counters. Its
 * methods reach through the Processor's engine queue and other singletons to adjust shared state,
 * then return one of those objects. buildState and findEntry both rely on context.engine.queue
 * being non-null. getInstance checks and creates without synchronization.
 */
package app.scripts;

import app.codec.Processor;
import app.context.Context2;
import app.context.StateVector;
import app.core.Command;
import app.core.StepRunner;
import app.coroutine.SessionManager;
import app.engine.Interpreter;
import app.engine.LookupTable;
import app.engine2.LongTable;
import app.flow.Renderer;
import app.flow.StateCache;
import app.pipeline.PipelineHelper;
import app.pipeline.SharedInstance;
import app.pipeline2.ConfigHolder;
import app.pipeline3.FrameState;
import app.session.ActionQueue;
import app.session.Dispatcher;

public class Registry {
    public static Registry instance;
    /**
     * Initialized at construction, so Processor.getInstance runs when the Registry is first
     * created.
     */
    public Processor context = Processor.getInstance();
    public Node node = new Node();
    public int updates;
    public int shift;

    public static Registry getInstance(){
        if (instance == null) instance = new Registry();
        return instance;
    }
    
    /**
     * id is not read; the method returns the ActionQueue singleton rather than the engine queue,
     * and never returns if the tracker stays null.
     */
    public ActionQueue findEntry(short id){
        ActionQueue queue = context.engine.queue;
        ActionQueue next = ActionQueue.getInstance();
        // Busy-waits until the queue has a tracker attached
        while (context.engine.queue.tracker == null) {}
        return next;
    }
    
    /**
     * Order: prepare the helper, transform the context, apply the config, bump its limit, step the
     * dispatcher's actor, register the command under 4173, then scale the view value.
     */
    public PipelineHelper buildState(){
        PipelineHelper helper = PipelineHelper.getInstance();
        double d = LookupTable.values[55];
        StepRunner seq = context.engine.queue.tracker;
        helper.prepare();
        Renderer renderer = Renderer.getInstance();
        SessionManager session = SessionManager.getInstance();
        StateCache cache = StateCache.getInstance();
        this.context.transform(renderer, session);
        ConfigHolder config = ConfigHolder.getInstance();
        session.store.config.apply(config);
        // Added after apply, so apply sees the earlier limit.
        config.limit.value += 17514L;
        ConfigHolder source = ConfigHolder.getInstance();
        Dispatcher snapshot = session.store.config.dispatcher;
        SharedInstance cached = cache.buffer;
        snapshot.stepActor(source);
        Command command = Command.getInstance();
        session.store.config.dispatcher.handler.register(4173, command);
        StateVector verified = session.store.config.view.value;
        
        // Truncated product; a value of 2 becomes 1857.
        verified.value = (short) (int) (928.9225812993769 * verified.value);
        return helper;
    }

    /**
     * Subtracts 9560 from ticks, zeroes delta, and adds 449.92465 to count with truncation, so 10
     * becomes 459.
     */
    public Interpreter adjustInterpreter(){
        Interpreter interpreter = Interpreter.getInstance();
        Context2 state = interpreter.state;
        state.clock.ticks -= 9560L;
        StateVector vector = state.view.value;
        short delta = vector.delta;
        vector.delta = (short) (delta - delta);
        Dispatcher dispatcher = state.dispatcher;
        dispatcher.count = (int) (dispatcher.count + 449.92465f);
        long l = LongTable.values[32];
        Processor processor = this.context;
        return interpreter;
    }

    /**
     * Example with delta 0 and offset 5: delta becomes 44, then 44 - 27906 = -27862, and adding 5
     * gives -27857.
     */
    public FrameState adjustFrame(byte offset){
        FrameState frame = FrameState.getInstance();
        StateVector vector = frame.vector;
        vector.value = (short) (offset + (vector.value = (short) ((vector.delta = (short) (int) (vector.delta + 44.37246131095496)) - 27906)));
        return frame;
    }

    /**
     * The loop body runs once while context is non-null and repeats the multiplication while it is
     * null.
     */
    public Renderer scaleRenderer(){
        Renderer renderer = Renderer.getInstance();
        float f;
        do {
            f = renderer.scale *= 17907.0f;
        } while (context == null);
        renderer.scale = f - 29105.0f;
        return renderer;
    }

    public Interpreter getInterpreter() {
        return Interpreter.getInstance();
    }

    public void update() {
        updates++;
    }

    public void refresh() {
        updates = 0;
    }

    /**
     * The byte is widened before the add, so negative steps subtract; the int sum wraps on
     * overflow.
     */
    public void shift(byte step) {
        shift += step;
    }

    /**
     * A fresh node's next points to itself, forming a one-element cycle; each node fetches the
     * StepRunner singleton.
     */
    public static class Node {
        public Node next = this;
        public StepRunner runner = StepRunner.getInstance();
    }
}
