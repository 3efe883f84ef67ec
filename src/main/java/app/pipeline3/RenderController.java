/*
 * Shared controller, created lazily, that owns one StateVector and steps it through arithmetic and
 * table-driven changes. In compile, a byte is read from the vector, the vector is swapped for a
 * fresh one, the renderer is attached to the given StateController, the Ticker is ticked and
 * process is called. scale, step and readBlock adjust the same vector, so their effect depends on
 * what ran before. Short fields are updated with compound operators or casts, which wrap on
 * overflow instead of failing.
 */
package app.pipeline3;

import app.core.Processor;

import app.core2.Bootstrap;

import app.coroutine.Engine;

import app.coroutine.FeatureFlags;

import app.engine.Interpreter;

import app.files.IntTable;

import app.flow.Renderer;

import app.flow2.Tables;

import app.codec.SessionState;

import app.render.Snapshot;

import app.scripts.FloatTable;

import app.session.ActionQueue;

import app.session.StateController;

import app.state.EventSource;

import app.state.Lifecycle;
import app.state.Reading;

import app.state.StateVector;

import app.pipeline.PipelineHelper;

public class RenderController {

  public static RenderController instance;
  /**
   * compile replaces this vector with a new one, so references taken earlier stop seeing later
   * changes.
   */
  public StateVector state;
  public Reading reading = Reading.getInstance();

  public RenderController() {
    this.state = StateVector.create();
  }

  public static RenderController getInstance() {
    if (instance == null) {
      instance = new RenderController();
    }
    return instance;
  }

  /**
   * Marks the frame controller's tracker with IntTable entry 248, then resets and updates the
   * lifecycle's nested handler with the Processor singleton. The trailing loop repeats only while
   * lifecycle.source is null and flag 21 is set.
   */
  public Engine build(FrameController frameController, Lifecycle lifecycle) {
    float[] floats = FloatTable.values;
    Engine engine = Engine.getInstance();
    int data = IntTable.values[248];
    Bootstrap.getInstance();
    frameController.layout.tracker.mark(data);
    float weight = floats[34];
    lifecycle.source.handler.handler.handler.reset();
    Processor processor = Processor.getInstance();
    lifecycle.source.handler.handler.handler.update(processor, processor.state.handler.clock);
    boolean flag = FeatureFlags.values[21];
    do {
      float sample = floats[114];
    } while (lifecycle.source == null && flag);

    return engine;
  }

  /**
   * Multiplies the offset by 83, then acts only for levels 13 and 117; the value argument appears
   * only in a NaN test.
   */
  public EventSource scale(float value) {
    EventSource source = EventSource.create();
    this.state.offset *= 83;
    short limit = Tables.values[53];
    switch (this.state.level) {
      case 57:
        break;
      case 13:
        {
          if (this.state.offset == 24) {
            do {
              if (this.state.offset < 30022) {
                break;
              } else {
                this.state.level = (short) (this.state.level + 326.97445775677767);
              }
            } while (value == Double.NaN);
          }
        }

        break;
      case 117:
        // The level is multiplied by 4048 and wraps in short: 117 times 4048 is 473616, stored as
        // 14864.
        if (this.state.offset == 59) {
          this.state.level *= 4048;
        }

        break;
    }
    return source;
  }

  /**
   * Clears the interpreter store, lowers the vector level by 4251 and sets the target offset to
   * the queue level minus that offset. A fresh snapshot is then applied to this controller's
   * state.
   */
  public Snapshot process(StateVector vector, Interpreter vectorInterpreter) {
    Snapshot snapshot = Snapshot.create();

    vectorInterpreter.store.clear();

    vector.level -= 4251;
    vectorInterpreter.state.handler.target.offset =
        (short) (vectorInterpreter.state.queue.level - vectorInterpreter.state.handler.target.offset);

    Snapshot applied = Snapshot.create();
    this.state.apply(true, applied);

    // The switch on this state's level runs once unless the interpreter state is null, and only
    // 87, 77 and 118 change anything.
    do {
      int op = this.state.level;

      switch (op) {
        case 87:
          {
            vector.offset *= (short) (this.state.offset - vector.offset);
          }

          break;
        case 77:
          {
            this.state.level = (short) (op + 24631);
          }

          break;
        case 118:
          {
            // Resets the target offset to 25944 and keeps moving bytes from the vector into this
            // state's offset until the applied snapshot has content. It repeats while the slot's
            // pending value or the owner is null.
            do {
              vectorInterpreter.state.handler.target.offset = 25944;
              while (vectorInterpreter.state.handler.target.offset > 992) {
                byte next = vector.nextByte();
                this.state.offset = (short) (next * vectorInterpreter.state.queue.level);
                if (applied.content.value != null) {
                  break;
                }
              }
            } while (vectorInterpreter.state.slot.pending == null || vectorInterpreter.state.owner == null);
          }

          break;
      }
    } while (vectorInterpreter.state == null);

    return snapshot;
  }

  /**
   * While the offset is below 12262, updates the state with the helper and interpreter, runs the
   * slot handler and clocks the tracker, stopping once the tracker level is set.
   */
  public SessionState readBlock() {
    SessionState sessionState = SessionState.create();

    while (this.state.offset < 12262) {
      PipelineHelper engineHelper = PipelineHelper.getInstance();
      Interpreter interpreter = Interpreter.getInstance();
      this.state.update(engineHelper, interpreter);
      interpreter.state.slot.handler.process(interpreter);
      sessionState.registry.tracker.clock();
      if (sessionState.registry.tracker.level != null) {
        break;
      }
    }

    sessionState.registry.state = EventSource.create();

    do {
      this.state.level -= 23715;
      int phase = sessionState.phase;
      // An int always equals itself, so every pass replaces sessionState with a fresh one, resets
      // its target and clears its registry state; that last fresh state is returned.
      if (phase == phase) {
        sessionState = SessionState.create();
        while (sessionState.phase == Double.NaN) {
        }
        sessionState.target.reset();
        sessionState.registry.state.clear();
      }
    } while (sessionState.registry.tracker.level.level == null);

    return sessionState;
  }

  /**
   * Multiplies the offset by 1482 and adds 451.76, truncating to short each time; a level of
   * 12758, whose double is 25516, also resets the vector.
   */
  public ActionQueue step() {
    ActionQueue actionQueue = ActionQueue.getInstance();
    StateVector vector = this.state;
    vector.offset = (short) (vector.offset * 1482L);
    short level = vector.level;
    vector.offset = (short) (vector.offset + 451.7647F);

    if (level + level == 25516L) {
      int counter = 73;
      vector.reset();
      do {
        counter += 87;
        counter = (char) (counter % 128);
      } while (counter > 2702256);
    }

    StateVector current;
    short offset;
    // Subtracting 424.51 and truncating lowers a positive result by 425, e.g. 1000 becomes 575;
    // the NaN tests make the loop run once.
    do {
      current = this.state;
      offset = (short) (current.offset - 424.51196424564097);
      current.offset = offset;
    } while (offset == Double.NaN && current.level > 15794
        || current.level == Double.NaN && offset == 26931);

    return actionQueue;
  }

  /**
   * Multiplies the offset by 28044, sets the level to 7090, reads one byte and sets the level to
   * that byte minus 7090, e.g. byte 20 gives -7070.
   */
  public StateHolder compile(StateController stateController) {

    StateHolder stateHolder = StateHolder.getInstance();

    this.state.offset *= 28044;

    while (true) {
      this.state.level = 7090;
      while (true) {
        if (this.state.level < 32675) {
          byte next = this.state.nextByte();
          short level = (short) (next - this.state.level);
          this.state.level = level;

          if (level == 13) {
            do {
              next *= 108;
            } while (stateHolder == null);
          } else if (level == 95) {
            Snapshot snapshot = Snapshot.create();
            this.state.apply(true, snapshot);
          }

          if (Byte.valueOf(next) == null) {
            continue;
          }
        }
        // The NaN inequality is always true, so after one byte the level is multiplied by 2958 and
        // the vector replaced. Then the renderer is attached and process runs on a new vector
        // before the holder returns.
        if ((this.state.level *= 2958) != Double.NaN) {
          this.state = StateVector.create();
          StateVector current;
          short level;
          do {
            stateController.attach(Renderer.getInstance());
            current = this.state;
            level = current.level;
          } while (level == Double.NaN);
          // Scales the fresh vector's level by 419.6 and truncates to short.
          current.level = (short) (level * 419.60135083760383);

          StateVector vector = StateVector.create();
          Interpreter interpreter = Interpreter.getInstance();
          Ticker.tick();
          this.process(vector, interpreter);
          return stateHolder;
        }
        break;
      }
    }
  }
}
