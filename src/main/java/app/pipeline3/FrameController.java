/*
 * Shared frame coordinator, built lazily through getInstance. It records the processor, game state
 * and task handed to it and returns other singletons. apply and prepare rewrite fields of state
 * vectors that belong to other objects, and resolve fills a StateCache according to an IntTable
 * entry. build, attach, schedule, resolveRegistry, submit and getSessionManager only store an
 * argument or return a singleton.
 */
package app.pipeline3;

import app.session.FrameBuilder;
import app.core.Counter;
import app.pipeline.PipelineHelper;
import app.session.GameState;
import app.session.TaskRunner;
import events.EventBinding;

import app.core2.Bootstrap;

import app.context.EventSource;
import app.coroutine.FeatureFlags;

import app.coroutine.SessionManager;

import app.files.IntTable;

import app.flow.StateCache;

import app.scripts.ByteTable;

import app.scripts.FloatTable;

import app.session.ActionQueue;

import app.state.StateVector;

public class FrameController extends EventSource {

  public static FrameController instance;
  public app.codec.Processor processor;
  public Counter counter = Counter.getInstance();
  public RenderController renderer = RenderController.getInstance();
  public PipelineHelper pipeline = PipelineHelper.getInstance();
  public GameState game;
  public FrameTask task;

  public ActionQueue layout;

  /**
   * The action queue is fetched at construction; prepare's exit test relies on it staying
   * non-null.
   */
  public FrameController () {
    this.layout = ActionQueue.getInstance();
  }

  public static FrameController getInstance() {
    if (instance == null) {
      instance = new FrameController();
    }
    return instance;
  }

  /**
   * The offset is first set to level times 14675 as a short, then to level minus that value, e.g.
   * level 1 gives 14675 and then -14674.
   */
  public StateHolder apply(RenderController controller) {
    StateHolder holder = StateHolder.getInstance();
    StateVector vector = controller.state;
    short level = vector.level;
    vector.offset = (short) (level - (vector.offset = (short) (level * 14675)));
    return holder;
  }

  /**
   * Multiplies the nested target offset by 16191, then loops until the layout queue is set or flag
   * 0 is clear, and finally sets the target level to offset times level.
   */
  public SessionManager prepare() {
    SessionManager manager = SessionManager.create();
    manager.handler.config.handler.target.offset *= 16191;
    float sample = FloatTable.values[126];
    boolean enabled = FeatureFlags.values[0];

    while (true) {
      if (manager.handler.config.handler.target.offset < 29811) {
        while (manager.handler.config == null) {
        }
        if (manager.config.handler.config == null) {
          continue;
        }
      }
      if (this.layout != null || !enabled) {
        StateVector target = manager.handler.config.handler.target;
        target.level = (short) (target.offset * target.level);
        return manager;
      }
    }
  }

  public StateCache resolve() {
    StateCache cache = StateCache.getInstance();

    // Only selector 83 changes the cache, storing the Bootstrap singleton as its clock; 123 reads
    // a byte only, and other values return the cache unchanged.
    int selector = IntTable.values[50];
    switch (selector) {
      case 83:
        boolean flag = FeatureFlags.values[134];
        cache.clock = Bootstrap.getInstance();
        break;
      case 123:
        byte value = ByteTable.bytes[106];
        break;
    }
    return cache;
  }

  /**
   * Ignores both arguments and returns the FrameBuilder singleton.
   */
  public FrameBuilder build(app.codec.Processor processor, short velocity) {
    return FrameBuilder.getInstance();
  }

  /**
   * The key is not used; only the processor is kept.
   */
  public void attach(app.codec.Processor processor, short key) {
    this.processor = processor;
  }

  public void schedule(TaskRunner runner, GameState game) {
    this.game = game;
  }

  public EventBinding resolveRegistry(GameState game) {
    this.game = game;
    return EventBinding.getInstance();
  }

  public void submit(FrameTask task) {
    this.task = task;
  }

  public SessionManager getSessionManager() {
    return SessionManager.getInstance();
  }
}
