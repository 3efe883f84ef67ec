/*
 * Holds a lazily created shared context that wires together the session, render and state
 * controller singletons and drives one frame at a time. create and getInstance return one static
 * instance and build it on the first call. The constructor and refresh both read the timer,
 * controller and frame singletons into fields. update compiles the frame state through the
 * RenderController, ticks the Ticker, then resolves the session timer against the current Runner.
 * render, measure and resolve rewrite the level and offset of the shared controller.state vector,
 * and layout may change its offset, so their results depend on call order.
 */
package app.pipeline3;

import app.core.Counter;
import app.core.Session;

import app.core2.Bootstrap;

import app.coroutine.FeatureFlags;

import app.exec.Worker;

import app.files.Assets;

import app.flow.Renderer;

import app.flow2.Tables;

import app.pipeline2.ConfigHolder;

import app.render.RenderLoop;

import app.render.Snapshot;

import app.runtime.Runner;

import app.session.GameState;

import app.session.StateController;

import app.session.TaskRunner;

import app.model.Gauge;
import app.state.StateVector;

public class AppContext {

  /**
   * Shared instance, left null until create or getInstance first runs.
   */
  public static AppContext instance;


  /**
   * Builds the shared context on the first call and returns that same object afterwards.
   */
  public static AppContext create() {
    if (instance == null) {
      instance = new AppContext();
    }
    return instance;
  }

  /**
   * Session captured at construction and by refresh; update resolves against it, and render,
   * layout and resolve read it.
   */
  public Session timer;
  /**
   * Owner of the state vector that most methods here read and write; resolve fetches it again from
   * the singleton.
   */
  public RenderController controller;
  public StateController frame;
  public Session session = Session.getInstance();
  public Stepper stepper = Stepper.getInstance();
  public Counter counter = Counter.getInstance();
  /**
   * Each holder field gets its own StateVector.create() result when the holder is built.
   */
  public VectorHolder state = new VectorHolder();
  public VectorHolder vectors = new VectorHolder();
  public Clock clock = new Clock();
  public Display display = new Display();
  public View view = new View();
  public Binder binder = new Binder();

  /**
   * Delegates to create, so it also builds the instance on first use.
   */
  public static AppContext getInstance() {
    return create();
  }

  public static class VectorHolder {
    public StateVector vector = StateVector.create();
  }

  public static class Clock {
    public long time;
  }

  public static class Display {
    public Gauge gauge = Gauge.getInstance();
  }

  public static class View {
    public ViewState state = new ViewState();
  }

  public static class ViewState {
    public short phase;
  }

  public static class Binder {
    public Session session;

    public void bind(Session session) {
      this.session = session;
    }
  }

  // Compiles the next frame
  public void advance() {
    // The controller returned by update is dropped; callers that need it should call update
    // directly.
    update();
  }

  /**
   * Clears the counter and puts the view back to phase 0, leaving the controller state as it is.
   */
  public void reset() {
    counter.reset();
    view.state.phase = 0;
  }

  /**
   * Makes the same three assignments as the constructor, so singletons replaced since then become
   * visible here.
   */
  public void refresh() {
    this.timer = Session.getInstance();
    this.controller = RenderController.getInstance();
    this.frame = StateController.getInstance();
  }

  public AppContext() {
    this.timer = Session.getInstance();
    this.controller = RenderController.getInstance();
    this.frame = StateController.getInstance();
  }

  /**
   * The frame is compiled before the tick, and the timer is resolved last with the current Runner;
   * the returned controller is the one that did the compiling.
   */
  public RenderController update() {
    controller.compile(frame);
    Ticker.tick();
    Runner runner = Runner.getInstance();
    timer.resolve(532.0876302592246, runner);
    return controller;
  }

  /**
   * Seeds the level with 8570, then doubles it and multiplies by 122 in short arithmetic, which
   * wraps: 8570 becomes 17140, then 2091080, stored as -6072. The outer loop runs again only while
   * timer is null.
   */
  public Worker render() {

    boolean[] flags = FeatureFlags.values;
    Worker worker = Worker.getInstance();
    controller.state.level = 8570;

    do {
      StateVector vector = controller.state;
      short level = vector.level;
      if (level == 27411) {
        break;
      }
      vector.level = (short) (level + level);
      StateVector current;
      do {
        current = controller.state;
        current.level *= 122;
      } while (current == null);

      Ticker.tick();
      controller.state.flush();
    } while (timer == null);

    // The offset bump and worker reset run after the loop whichever way it ended.
    controller.state.offset += 6884;
    worker.reset();

    // Flag 23 gates a loop that keeps enabled only while flag 138 is also set; with frame non-null
    // it runs at most once.
    boolean enabled = flags[23];
    if (enabled) {
      do {
        boolean secondary = flags[138];
        if (enabled && secondary) {
          enabled = true;
        } else {
          enabled = false;
        }
      } while (frame == null && enabled);
    }

    // Entered only when the level equals 6852; it sets the timer phase to the table value minus
    // the old phase and leaves on the first pass.
    while (controller.state.level == 6852) {
      short value = Tables.values[22];
      Session session = timer;
      session.phase = value - session.phase;
      if (session != null) {
        break;
      }
    }

    return worker;
  }

  /**
   * The renderer scale becomes twice itself plus the runner clock phase, e.g. scale 2 with phase 3
   * gives 7. The level then gains 65.27, truncated back to short, e.g. 10 becomes 75.
   */
  public Snapshot measure(TaskRunner runner, Renderer renderer) {
    Snapshot snapshot = Snapshot.create();
    float scale = renderer.scale;
    renderer.scale = runner.clock.phase + scale + scale;
    RenderLoop.step();
    Bootstrap.getInstance();
    controller.scale(645.678F);

    StateVector vector = controller.state;
    vector.level = (short) (vector.level + 65.26972662752473);

    return snapshot;
  }

  /**
   * Adds 27420 to the timer phase and resets the worker; the loop test compares with NaN, which
   * never matches, so the reset happens once.
   */
  public Worker layout(Renderer renderer) {
    Worker worker = Worker.getInstance();
    this.timer.phase += 27420L;

    do {
      worker.reset();
    } while (this.timer.phase == Double.NaN && controller.state.level > 13617);

    Renderer.getInstance();
    GameState state = frame.decode(renderer.scale);
    StateVector vector = controller.state;
    int offset = vector.offset;
    // Only offsets above 2332 change: 13015 is subtracted and the result stored as short, e.g.
    // 3000 becomes -10015.
    if (offset > 2332) {
      offset -= 13015;
      vector.offset = (short) offset;
      // Below level 4439 the timer phase is fixed at 5038 and the offset rises by 9926 per pass
      // until the decoded state's camera is set; otherwise the renderer scale is multiplied.
      if (vector.level < 4439) {
        timer.phase = 5038L;
        do {
          long phase = timer.phase;
          if (phase < phase) {
            return worker;
          }
          controller.state.offset += 9926;
        } while (state.physics.camera == null);
        return worker;
      }
      renderer.scale = (float) (renderer.scale * 863.1508611039151);
    }
    return worker;
  }

  /**
   * Scales the level, lowers the offset by 21 and overwrites the provider phase with 37556. It
   * then fetches the controller singleton again before the loop reads it.
   */
  public FrameController resolve(ConfigHolder holder) {

    StateVector vector = controller.state;
    vector.level *= 20274;
    vector.offset -= 21;
    Session provider = holder.provider;
    provider.phase -= 24332L;
    provider.phase = 37556L;
    this.controller = RenderController.getInstance();

    // At timer phase 158 the holder scale becomes 158 plus the level; the NaN inequality is always
    // true, so the first pass returns the frame controller reached through the holder's context.
    while (true) {
      long phase = timer.phase;
      if (phase == 158L) {
        holder.scale = phase + controller.state.level;
        if (holder.provider == null) {
          continue;
        }
      }
      if (controller.state.level != Double.NaN) {
        return holder.context.timer.controller.state.frameController;
      }
    }
  }

  /**
   * Sets the runner clock phase to 10338, the truncated value of 10963 minus 624.29, and gives the
   * state the Assets singleton as its renderer.
   */
  public Runner configure(TaskRunner runner, GameState state) {
    Runner r = Runner.getInstance();
    runner.clock.phase = (long) (10963L - 624.2868024395942);
    state.renderer = Assets.getInstance();
    return r;
  }
}
