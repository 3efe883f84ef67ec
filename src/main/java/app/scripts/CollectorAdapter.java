/*
 * Reacts to each value a page chunk flow emits while PageScreen.fetchPage collects it with this
 * collector: a true Boolean advances the screen to its next listed chunk through
 * PageScreen.loadAll, a false one collects chunk 5 through PageScreen.runLoad, and any non-Boolean
 * value is ignored. Because runLoad collects with a fresh adapter on the same screen, chunk
 * loading chains from one flow to the next. The continuation handed to emit is passed straight
 * down, so a suspension anywhere in the chain comes back up unchanged.
 */
package app.scripts;

import app.channel.Dispatcher;
import app.config.Config;
import kotlin.coroutines.Continuation;
import app.core.ChunkFactory;
import app.core.Core;
import app.core.Ledger;
import app.events.EventBus;
import app.events.Events;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.model.Counter;
import app.scripts.Registry;
import app.pages.PageIndex;
import app.runtime.Engine;
import app.scene.Scene;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

/**
 * Collects the loading flag of a page screen: while loading, it loads all pages,
 * otherwise it loads a fixed chunk.
 */
public final class CollectorAdapter<T> implements FlowCollector {
  public static Counter counter;
  public static Registry registry;
  public static EventBus eventBus;
  public static Core core;
  public static Config config;
  public static Dispatcher dispatcher;
  public static Ledger ledger;
  public static short scratch;
  /**
   * The screen whose cursor and item list the loading calls advance; set once by the constructor.
   */
  public final PageScreen screen;

  @Override
  public final Object emit(Object value, Continuation continuation) {
    PageScreen screen = this.screen;

    if (value instanceof Boolean) {
      boolean loading = (Boolean) value;
      counter = Counter.getInstance();
      registry = Registry.getInstance();
      eventBus = EventBus.getInstance();
      Counter current = CollectorAdapter.counter;
      Scene scene = Scene.getInstance();
      // Every Boolean value, true or false, first adjusts the shared Counter and Scene singletons
      // before either branch runs.
      current.level = (short) (int) (current.level + 712.9914293158305);
      scene.scale += 37.02915F;
      current.count += 37216;

      if (loading) {
        Object result = PageScreen.loadAll(screen, continuation);
        core = Core.getInstance();
        config = Config.getInstance();
        Engine.getInstance();
        PageIndex.getInstance();
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        dispatcher = Dispatcher.getInstance();
        ledger = Ledger.getInstance();
        Events.getInstance();
        // Returning the suspension marker unchanged lets the coroutine machinery resume this
        // collector later; any other result counts as finished and Unit is returned.
        if (result == suspended) {
          return result;
        }
      } else {
        // A false value always loads chunk 5, an index not in the list FlushRoutine sets, and does
        // so without moving the screen's cursor.
        Flow flow = ChunkFactory.create(5, (short) 508, 0.37548882F, (byte) 61);
        dispatcher = Dispatcher.getInstance();
        ledger = Ledger.getInstance();
        Events.getInstance();
        Object result = PageScreen.runLoad(screen, flow, continuation);
        config = Config.getInstance();
        scratch = (short) (int) ((scratch = 25609) - 647.0428F);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Scene.getInstance();
        scratch = (short) (int) (scratch * 546.442039542037);
        if (result == suspended) {
          return result;
        }
      }
    }

    return Unit.INSTANCE;
  }

  public CollectorAdapter(PageScreen screen) {
    this.screen = screen;
  }
}
