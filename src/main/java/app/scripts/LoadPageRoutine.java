/*
 * Loads the screen's next page chunk in response to an Event, written as a resumable coroutine
 * body. RenderLambda registers a template with a null continuation; invoke hands off to
 * startSuspend, which builds a new routine for the same screen and runs invokeSuspend with Unit.
 * Stage 0 moves to stage 1 and calls PageScreen.loadAll with the routine as its continuation; if
 * that suspends, the coroutine machinery later re-enters invokeSuspend at stage 1, which rethrows
 * any failure and finishes. Both paths end by returning a new PassThroughEntry.
 */
package app.scripts;

import app.cache.Cache;
import app.pipeline.StateHolder;
import app.channel.Scheduler;
import kotlin.coroutines.Continuation;
import app.core.Core;
import app.core.Ledger;
import app.core.Meter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.model.Counter;
import app.model.Event;
import app.scripts.Registry;
import app.pages.PageCache;
import app.render.Paint;
import app.flow.Renderer;
import kotlin.ResultKt;
import app.runtime.Engine;
import app.strings.StringCipher;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class LoadPageRoutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public static Ledger ledger;
   public static double factor;
   public static Paint paint;
   public static Cache cache;
   public static Renderer renderer;
   public static Engine engine;
   public static Registry registry;
   public static ScriptState scriptState;
   public static byte offset;
   public static float ratio;
   public static int total;
   /**
    * Resume point of the coroutine: 0 before loading starts, 1 once loadAll has been called.
    */
   public int stage;
   public final PageScreen screen;

   @Override
   public final Object invokeSuspend(Object result) {
      paint = Paint.getInstance();
      cache = Cache.getInstance();
      Meter meter = Meter.getInstance();
      long ticks = meter.source.ticks;
      Counter counter = meter.display.counter;
      short level = counter.level;
      counter.count = (short) (int) (counter.count * ticks);
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      int stage = this.stage;
      // stage 0 starts loading all pages, stage 1 resumes after the suspension
      if (stage != 0) {
         // Only 0 and 1 are ever assigned to stage here; any other value throws an
         // IllegalStateException.
         if (stage != 1) {
            byte[] data = {};
            factor = 463.5261834382448;
            ratio = 82.08769F;
            factor = 82.08769F - (offset = 90);
            String message = StringCipher.decrypt(data, new byte[]{});
            engine = Engine.getInstance();
            factor = 360.352801939582;
            factor = ratio - 360.352801939582;
            throw new IllegalStateException(message);
         }
         // On resumption the result holds loadAll's outcome, so a failure there is rethrown here.
         ResultKt.throwOnFailure(result);
         renderer = Renderer.getInstance();
         offset = (byte) ((offset = 76) + 21122);
      } else {
         renderer = Renderer.getInstance();
         engine = Engine.getInstance();
         Core.getInstance();
         ResultKt.throwOnFailure(result);
         PageScreen screen = this.screen;
         // The stage must be written before loadAll, since a suspension returns at once and the
         // resumption reads stage 1 to skip straight to the result.
         this.stage = 1;
         registry = Registry.getInstance();
         scriptState = ScriptState.getInstance();
         Scheduler.getInstance();
         if (PageScreen.loadAll(screen, this) == suspended) {
            return suspended;
         }
      }
      // the loading leaves the state as it is
      return new app.workers.PassThroughEntry();
   }

   @Override
   public Object invoke(Object event, Object producer, Object continuation) {
      Object result = this.startSuspend((Event) event, (StateHolder) producer, (Continuation) continuation, 0.9708911F);
      ledger = Ledger.getInstance();
      Cache.getInstance();
      double value = 877.418937560393;
      // The float product exceeds the int range and the Java cast saturates at Integer.MAX_VALUE,
      // so this test always holds and factor becomes 877.418937560393 * 10978.
      if ((int) ((int) (22426 * 858.68195F) * 183.54416F) > 29748) {
         value = 877.418937560393 * 10978;
         PageCache.getInstance();
      }
      factor = value;
      return result;
   }

   public LoadPageRoutine(PageScreen screen, Continuation<? super LoadPageRoutine> continuation) {
      super(3, (Continuation) continuation);
      this.screen = screen;
   }

   public final Object startSuspend(Event event, StateHolder producer, Continuation continuation, float weight) {
      PageScreen screen = this.screen;
      // Only the screen and continuation reach the new routine; the event and producer are not
      // passed on.
      LoadPageRoutine routine = new LoadPageRoutine(screen, continuation);
      scriptState = ScriptState.getInstance();
      total = 28068;
      total = (offset = 63) * 28068;
      return routine.invokeSuspend(Unit.INSTANCE);
   }
}
