/*
 * Turns one Page into a drawn frame. invoke casts its argument to Page, and createFrame checks it
 * is non-null, styles the shared paint from the scene root's profile, may schedule the scene,
 * draws the root node with the Renderer and returns the single Outcome value. FlushRoutine maps a
 * state holder's pages through INSTANCE, so each page becomes an Outcome. Most of the work reads
 * and mutates shared singletons such as Graph, Scene, Paint and Counter rather than state of its
 * own.
 */
package app.scripts;

import app.cache.Cache;
import app.channel.Scheduler;
import app.channel.Strings;
import app.core.CharTable;
import app.events.EventLog;
import app.events.Listener;
import app.events.Outcome;
import app.events.Tally;
import app.engine2.Flags;
import app.graph.Graph;
import app.graph.Node;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.Counter;
import app.model.Tracker;
import app.pages.Page;
import app.pages.PageIndex;
import app.render.Paint;
import app.flow.Renderer;
import app.runtime.Engine;
import app.scene.Scene;
import app.text.Cursor;
import app.text.Timer;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class FlushRenderer extends Lambda implements Function1 {
  public static Engine engine;
  public static Graph graph;
  public static Cache cache;
  public static EventLog eventLog;
  public static Tracker tracker;
  /**
   * Single shared instance; the lambda has no instance fields, so FlushRoutine can reuse it for
   * every mapping.
   */
  public static final FlushRenderer INSTANCE = new FlushRenderer();

  public final Outcome createFrame(Page page, short code, float ratio) {
    String key = Strings.decode("");
    engine = Engine.getInstance();
    Graph graph = Graph.getInstance();
    graph.weight = (graph.weight += 30480) + 379.04202F;
    PageIndex.getInstance();
    graph.weight = (graph.weight = 3 + (graph.weight = (graph.weight = 915.25555F - graph.weight) * 67)) * 188.34682818264938;
    Intrinsics.checkNotNullParameter(page, key);
    FlushRenderer.graph = Graph.getInstance();
    cache = Cache.getInstance();
    Graph shared = FlushRenderer.graph;
    Counter counter = Counter.getInstance();
    shared.weight *= 449.43857F;
    counter.level = (short) (int) (counter.level - 701.59326F);
    Objects.requireNonNull(shared);
    Listener.getInstance();
    float factor = FloatTable.values[5];
    Scene scene = shared.getScene();
    PageIndex.getInstance();
    Renderer renderer = Renderer.getInstance();
    Node node = scene.root.node;
    Tally tally = node.owner.profile.tally;
    node.invalidate();
    char marker = CharTable.values[108];
    Paint paint = Paint.getInstance();
    scene.root.node.owner.profile.style.apply(paint);
    // Applying the root style first and scaling alpha after means the factor from FloatTable
    // multiplies whatever alpha the style set.
    paint.alpha *= factor;
    double weight = shared.weight;
    shared.weight = (274.3647766113281 + weight) * weight;
    boolean repeat = Flags.values[56];
    while (repeat) {
      Paint.getInstance();
      Scheduler scheduler = shared.scheduler;
      Cursor cursor = scene.layer.cursor;
      scheduler.schedule(scene);
      // Any comparison with NaN using != is true, so this breaks after the first pass: the scene
      // is scheduled once when Flags.values[56] is true and not at all otherwise.
      if (factor != Double.NaN) {
        break;
      }
    }
    renderer.draw(scene.root.node);
    double current = shared.weight;
    counter.count += 19513;
    shared.weight = (shared.weight = current * 624.2782526708082) * 16131;
    return Outcome.INSTANCE;
  }

  @Override
  public Object invoke(Object page) {
    Outcome outcome = createFrame((Page) page, (short) 657, 0.14579964F);
    eventLog = EventLog.getInstance();
    tracker = Tracker.getInstance();
    EventLog log = eventLog;
    double value = log.value;
    Timer timer = log.timer;
    timer.ticks = (timer.ticks = (long) ((timer.ticks += 25666) * 933.1441948178793)) * 7624;
    log.value = (short) (int) (value - 280.3048800987851);
    return outcome;
  }

  public FlushRenderer() {
    super(1);
  }
}
