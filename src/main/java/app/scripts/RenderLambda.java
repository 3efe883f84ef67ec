/*
 * Handles Outcome values for PageScreen. invoke casts its argument to a ScriptContext, and
 * drawFrame registers a LoadPageRoutine for the screen as the handler for Event values, with the
 * CANCEL_PREVIOUS mode and the given seed. Before registering, it checks the builder is non-null,
 * updates the scene root node, refreshes the shared document node and reshuffles counters and
 * timers on the Scene, Document and Meter singletons. The registration is the only link from here
 * to page loading.
 */
package app.scripts;

import app.pipeline.ConflationMode;
import app.channel.Scheduler;
import app.core.Gauge;
import app.core.Meter;
import app.events.Events;
import app.events.Listener;
import app.graph.Node;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import app.layout.Layout;
import app.model.Counter;
import app.model.Event;
import app.model.Profile;
import kotlin.reflect.KClass;
import app.runtime.Engine;
import app.runtime.ScriptContext;
import app.scene.Scene;
import app.text.Decoder;
import app.text.Document;
import app.text.Timer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenderLambda extends Lambda implements Function1 {
   public static Listener listener;
   public static Scheduler scheduler;
   public static double factor;
   public static Document document;
   public static Engine engine;
   public static Meter meter;
   public static Scene scene;
   /**
    * Screen passed to every LoadPageRoutine this lambda registers.
    */
   public final PageScreen screen;

   public final void drawFrame(ScriptContext builder, float weight, long seed) {
      String key = Decoder.decode(-3356516945469L);
      listener = Listener.getInstance();
      scheduler = Scheduler.getInstance();
      Scene scene = Scene.getInstance();
      Events.getInstance();
      Node node = scene.root.node;
      Timer timer = node.owner.profile.timer;
      node.update();
      scene.scale -= 28170;
      Timer sceneTimer = scene.timer;
      long ticks = 25568 + sceneTimer.ticks;
      sceneTimer.ticks = ticks;
      // For a non-negative sum the timer ends at -738: with a starting value of 0, ticks is 25568,
      // and 25568 - (long)26306.72 gives -738.
      sceneTimer.ticks = ticks - (long) (ticks + 738.722681357829);
      Intrinsics.checkNotNullParameter(builder, key);
      Layout.getInstance();
      factor = 333.4328090875391;
      // The null continuation marks a template: LoadPageRoutine.invoke builds a fresh routine per
      // event through startSuspend, and that new routine is the one that runs.
      LoadPageRoutine routine = new LoadPageRoutine(screen, null);
      ConflationMode mode = ConflationMode.CANCEL_PREVIOUS;
      KClass type = Reflection.getOrCreateKotlinClass(Event.class);
      RenderLambda.document = Document.getInstance();
      engine = Engine.getInstance();
      Document document = RenderLambda.document;
      Node documentNode = document.node;
      Profile profile = documentNode.owner.profile;
      Gauge gauge = profile.gauge;
      gauge.counter.level = (short) (16770 - profile.tally.total);
      documentNode.refresh();
      Profile refreshed = document.node.owner.profile;
      Timer profileTimer = refreshed.timer;
      Counter gaugeCounter = gauge.counter;
      profileTimer.ticks = gaugeCounter.count * profileTimer.ticks;
      gaugeCounter.level = (short) ((gaugeCounter.level -= 8507) * 198);
      refreshed.tally.total -= 23338;
      meter = Meter.getInstance();
      Scene currentScene = Scene.getInstance();
      RenderLambda.scene = currentScene;
      Counter documentCounter = RenderLambda.document.node.owner.profile.gauge.counter;
      Meter currentMeter = meter;
      currentScene.scale -= 903.11646F;
      Counter displayCounter = currentMeter.display.counter;
      documentCounter.level = (short) (displayCounter.level + documentCounter.level);
      displayCounter.level = (short) (80 - displayCounter.level);
      displayCounter.count *= 88;
      int scaled = (int) (currentScene.timer.ticks * 181.45526F);
      displayCounter.level = (short) (documentCounter.count * scaled);
      Layout layout = currentScene.root.node.owner.layout;
      // The seed arrives from invoke as a fixed constant, so each registration uses the same
      // value.
      builder.register(type, mode, routine, 763, seed, 260);
   }

   public RenderLambda(PageScreen screen) {
      super(1);
      this.screen = screen;
   }

   @Override
   public Object invoke(Object builder) {
      this.drawFrame((ScriptContext) builder, 0.3326969F, 8154726928836412831L);
      Layout.getInstance();
      factor = 491.71942264568725;
      factor = 491.71942264568725 * 23302;
      return Unit.INSTANCE;
   }
}
