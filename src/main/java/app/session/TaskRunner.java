/*
 * Provides one shared runner, created on first use, whose resolveHelper prepares a session
 * context. It points the context's node at the current world, syncs vectors with the lifecycle and
 * installs the shared ActionQueue on the loader. It restarts the animator and bootstrap until the
 * node has a helper, then stores the state cache through the dispatcher. This whole sequence
 * repeats until the node's context has a controller. The offset field starts from Tables entry 169
 * and is also rewritten by StateController.loadWorld.
 */
package app.session;

import app.anim.Animator;
import app.base.Handle;
import app.core2.Bootstrap;
import app.core.Session;
import app.core.SessionContext;
import app.data.DataNode;
import app.events.Lifecycle;
import app.events.Context2;
import app.fetch.StateHelper;
import app.flow.StateCache;
import app.pipeline.PipelineHelper;
import app.flow2.Tables;
import app.worker.WorkerPool;

public class TaskRunner {
    public static TaskRunner instance;
    public PipelineHelper queue = PipelineHelper.initBuilder();
    public short counter;
    public short offset = Tables.values[169];
    /**
     * clock, session and slot each come from a separate Session.getInstance call.
     */
    public Session clock = Session.getInstance();
    public Session session = Session.getInstance();
    public Session slot = Session.getInstance();
    public short level;
    public short priority;
    public short ticks;

    public static TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public StateHelper resolveHelper(SessionContext sessionContext) {
        // Replacing the node's context first means every later read in both loops starts from the
        // current world.
        sessionContext.handle.node.context = Context2.current();
        DataNode node;
        // Repeats until the node has both a helper and a controller
        do {
            Session session = sessionContext.handle.node.context.session;
            short value = offset;
            session.counter = value + value;
            // Each pass sets the counter to twice the old offset and then scales the offset by
            // 772.04…, narrowing to short. For example, offset 100 becomes 77204, which wraps to
            // 11668.
            offset = (short) (int) (value * 772.0433230701528);
            Lifecycle lifecycle = Lifecycle.getInstance();
            Handle handle = sessionContext.handle;
            handle.node.context.vectors.sync(handle.link.source.loader, lifecycle);
            sessionContext.handle.link.source.loader.queue = ActionQueue.getInstance();
            do {
                WorkerPool.getInstance();
                Animator animator = Animator.getInstance();
                // The counter starts at 0, and 0 times the factor stays 0, so this changes nothing
                // unless other code sets the counter first.
                counter = (short) (int) (counter * 772.0433230701528);
                animator.start();
                Bootstrap.init();
                sessionContext.handle.node.context.vectors.scale(189.19069F);
            } while (sessionContext.handle.node.helper == null);
            StateCache cache = StateCache.getInstance();
            sessionContext.handle.node.context.dispatcher.store(cache);
            node = sessionContext.handle.node;
        } while (node.context.controller == null);
        return node.helper;
    }
}
