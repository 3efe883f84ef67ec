/*
 * A deferred screen flow that starts from Page.DEFAULT and loads its pages in chunks. The
 * constructor registers a setup lambda that routes Page values to ShowDialogLambda and Outcome
 * values to RenderLambda; through them FlushRoutine fills items and resets cursor, and
 * LoadPageRoutine calls loadAll on each Event. loadAll advances cursor and fetches the chunk
 * listed at that position, or chunk 6 once the list is used up; fetchPage collects a chunk's flow
 * with a CollectorAdapter, whose emitted Booleans call back into loadAll or runLoad. Each step
 * passes the coroutine suspension marker straight back to its caller.
 */
package app.scripts;

import app.channel.Strings;
import kotlin.coroutines.Continuation;
import app.core.ChunkFactory;
import app.core.Gauge;
import app.events.Outcome;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import app.model.Counter;
import app.model.Profile;
import app.model.Tracker;
import app.pages.Page;
import app.pages.PageCache;
import app.pages.PageCounter;
import app.pages.PageIndex;
import kotlin.reflect.KClass;
import app.runtime.Engine;
import app.pipeline2.EventPipeline;
import app.flow2.DeferredFlow;
import app.screen.ScreenState;
import app.strings.StringCipher;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.text.Decoder;
import app.text.Timer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageScreen extends DeferredFlow<ScreenState, Object> {
   public static int checksum;
   public static Tracker tracker;
   public static Gauge gauge;
   public static PageCounter pageCounter;
   public static int scratch;
   public static Profile profile;
   /**
    * Chunk indexes in load order, filled by FlushRoutine; loadPages throws while this is still
    * null.
    */
   public Integer[] items;
   /**
    * Position of the last chunk loaded; -1 means none, because loadPages increments before reading
    * items.
    */
   public int cursor = -1;

   public PageScreen() {
      super(Page.DEFAULT);
      // registers the dialog for pages and the renderer for outcomes
      final class SetupLambda extends Lambda implements Function1 {
         public static byte offset;
         public static Timer timer;
         public static PageIndex pageIndex;
         public static float ratio;
         public static int total;
         public final PageScreen screen;

         public SetupLambda(PageScreen screen) {
            super(1);
            this.screen = screen;
         }

         /**
          * Worked through, ticks t become 2t, then 6t, then 6t + 36974, so a timer at 0 ends at
          * 36974.
          */
         public static void advance(Timer timer) {
            long ticks = timer.ticks;
            timer.ticks = ticks + ticks;
            Engine.getInstance().reset();
            Counter counter = Gauge.getInstance().counter;
            short level = counter.level;
            counter.level = (short) (int) ((counter.level = (short) (level * level)) - 372.23435439066367);
            timer.ticks = (timer.ticks = (timer.ticks *= 3) + 19294) + 17680;
         }

         public final void register(EventPipeline builder, char key, int code) {
            Intrinsics.checkNotNullParameter(builder, Decoder.decode(-453119053373L));
            PageCache.getInstance();
            offset = (byte) ((offset = 22) * 100);
            PageScreen screen = this.screen;
            ShowDialogLambda dialog = new ShowDialogLambda(screen);
            timer = Timer.getInstance();
            pageIndex = PageIndex.getInstance();
            advance(timer);
            KClass pageType = Reflection.getOrCreateKotlinClass(Page.class);
            ratio = 159.57558F;
            ratio = 159.57558F - 273.29297F;
            // Page values go to the dialog lambda, whose FlushRoutine sets up items and cursor;
            // Outcome values go to RenderLambda, which ties Events to LoadPageRoutine.
            builder.on(pageType, dialog, key, false, (short) 405);
            offset = (byte) (int) (offset + ratio);
            RenderLambda render = new RenderLambda(this.screen);
            KClass outcomeType = Reflection.getOrCreateKotlinClass(Outcome.class);
            ratio -= (float) offset;
            advance(timer);
            builder.on(outcomeType, render, key, false, (short) 811);
         }

         @Override
         public Object invoke(Object builder) {
            register((EventPipeline) builder, '\n', 247);
            timer = Timer.getInstance();
            total = 4835;
            total = 4835 - 30578 + 4835;
            return Unit.INSTANCE;
         }
      }
      collectWith(new SetupLambda(this), 'i');
   }

   public static final Object runLoad(PageScreen screen, Flow flow, Continuation continuation) {
      Object result = screen.fetchPage(flow, continuation, (byte) 8, (short) 56, 3050710880517037756L);
      pageCounter = PageCounter.getInstance();
      scratch = 18213;
      scratch = 18213 - 62;
      return result;
   }

   public static final Object loadAll(PageScreen screen, Continuation continuation) {
      Object result = screen.loadPages(continuation, (byte) 53, 8607907881312741366L, (short) 171);
      checksum = 30622;
      checksum = 30622 * 27199;
      return result;
   }

   private final Object fetchPage(Flow flow, Continuation continuation, byte low, short high, long state) {
      // A null flow counts as finished at once, returning Unit without touching any counters.
      if (flow != null) {
         CollectorAdapter collector = new CollectorAdapter<>(this);
         tracker = Tracker.getInstance();
         gauge = Gauge.getInstance();
         PageCounter counter = pageCounter = PageCounter.getInstance();
         adjustCounters(gauge, counter);
         // The collector is bound to this screen, so every Boolean the chunk emits may call
         // loadAll or runLoad again, nesting one collection inside another.
         Object result = flow.collect(collector, continuation);
         Counter gaugeCounter = gauge.counter;
         int value = pageCounter.value;
         gaugeCounter.count = (short) (value * value);
         // The suspension marker goes back unchanged so the caller can suspend too; the gauge
         // counter update above has already run either way.
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
         }
         return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
   }

   /**
    * Returns and stores the page counter lowered by 939.5433 (truncated), then 14, then 10240; a
    * value of 38359, as FlushRoutine.resetCounter leaves it, becomes 37419, 37405 and then 27165.
    */
   public static int adjustCounters(Gauge gauge, PageCounter counter) {
      Counter gaugeCounter = gauge.counter;
      short count = gaugeCounter.count;
      short level = (short) (gaugeCounter.level - 124);
      gaugeCounter.level = level;
      short next = gaugeCounter.level = (short) (level + (short) (level + 18155));
      int value = counter.value = (counter.value = (int) (counter.value - 939.5433F)) - 14;
      gaugeCounter.level = (short) (next * 5270);
      return counter.value = value - 10240;
   }

   private final Object loadPages(Continuation continuation, byte low, long state, short high) {
      // Pre-increment: from -1 the first call reads index 0, and cursor keeps growing past the end
      // of the list.
      int next = cursor + 1;
      cursor = next;
      Integer[] items = this.items;
      if (items != null) {
         // once every listed chunk has been loaded, the final chunk follows
         if (next >= items.length) {
            // With five items, the sixth and every later call land here and fetch chunk 6 again.
            Object result = fetchPage(ChunkFactory.create(6, high, 0.70560664F, low), continuation, low, high, state);
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            scratch = 12965;
            scratch = (int) (12965 - 267.69681901628604);
            if (result == suspended) {
               return result;
            }
            return Unit.INSTANCE;
         }
         if (items != null) {
            // Each entry is a chunk index; with FlushRoutine's list, the first call fetches chunk
            // 3 and the fifth fetches chunk 1.
            int index = items[next];
            tracker = Tracker.getInstance();
            gauge = Gauge.getInstance();
            PageCounter counter = pageCounter = PageCounter.getInstance();
            adjustCounters(gauge, counter);
            Object result = fetchPage(ChunkFactory.create(index, high, 0.5662978F, low), continuation, low, high, state);
            tracker = Tracker.getInstance();
            gauge = Gauge.getInstance();
            PageCounter refreshed = pageCounter = PageCounter.getInstance();
            // The counters are adjusted both before and after the fetch, and the second result is
            // kept in checksum.
            checksum = adjustCounters(gauge, refreshed);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return result;
            }
            return Unit.INSTANCE;
         }
         String name = Strings.decode("");
         scratch = 6749;
         scratch = 6749 * 10454;
         Intrinsics.throwUninitializedPropertyAccessException(name);
         throw null;
      }
      (profile = Profile.getInstance()).gauge.counter.level *= 118;
      byte[] data = {};
      tracker = Tracker.getInstance();
      scratch = 1107;
      scratch = 28985;
      profile.gauge.counter.count = (short) (28985 - 28985);
      String message = StringCipher.decrypt(data, new byte[]{});
      tracker = Tracker.getInstance();
      gauge = Gauge.getInstance();
      PageCounter counter = pageCounter = PageCounter.getInstance();
      adjustCounters(gauge, counter);
      Intrinsics.throwUninitializedPropertyAccessException(message);
      throw null;
   }
}
