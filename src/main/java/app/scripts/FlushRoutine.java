/*
 * Prepares a screen for a fresh round of page loading and returns a flow of rendered frames.
 * ShowDialogLambda registers a template instance with a null continuation; each invoke goes
 * through runSuspend and create, which build a new routine carrying the producer, then run
 * invokeSuspend once. That run rewinds the screen cursor, installs the chunk order 3, 0, 2, 4, 1
 * in screen.items, and maps the producer's pages through FlushRenderer.INSTANCE. No step suspends,
 * so the mapped flow is always returned directly.
 */
package app.scripts;

import app.pipeline.StateHolder;
import app.config.Config;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.misc.Token;
import app.scripts.Registry;
import app.pages.PageCounter;
import app.pages.PageIndex;
import app.render.Paint;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlushRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public static Config config;
  public static Paint paint;
  public static Registry registry;
  public static double factor;
  public static long total;
  public static float ratio;
  public static byte offset;
  public static short mark;
  public static float delta;
  public static float bias;
  /**
   * Set only by create, so invokeSuspend must run on the instance create returns; on the template
   * it is null and the map call at the end throws.
   */
  public Object producer;
  public final PageScreen screen;

  @Override
  public final Object invokeSuspend(Object result) {
    paint = Paint.getInstance();
    ratio = 409.52057F;
    ratio = (offset = 121) * 409.52057F;
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    factor = 914.9169259431267;
    factor = 914.9169259431267 - 30739 + 914.9169259431267;
    ResultKt.throwOnFailure(result);
    StateHolder producer = (StateHolder) this.producer;
    // Rewinding to -1 matters because loadPages increments before indexing: the next load reads
    // items[0], which is chunk 3, then 0, 2, 4 and 1, and the sixth call moves past the end to
    // chunk 6.
    this.screen.cursor = -1;
    PageCounter.getInstance();
    factor = 17.61841158335864;
    factor = 22276 + 17.61841158335864;
    PageScreen screen = this.screen;
    // the order in which the page chunks are loaded
    Integer[] items = new Integer[5];
    registry = Registry.getInstance();
    resetCounter();
    Integer first = Boxing.boxInt(3);
    total = (long) ((total = 8311) * 377.0255315268717);
    items[0] = first;
    Integer second = Boxing.boxInt(0);
    ratio = 412.89676F;
    factor = 373.3887217922377;
    ratio = (float) ((mark = 28598) * 373.3887217922377) + 412.89676F;
    items[1] = second;
    Integer third = Boxing.boxInt(2);
    delta = 789.03784F;
    delta = (offset = 80) - 789.03784F;
    items[2] = third;
    Integer fourth = Boxing.boxInt(4);
    byte step = offset = 110;
    short current = mark;
    mark = (short) (current + (short) (step * current));
    items[3] = fourth;
    Integer fifth = Boxing.boxInt(1);
    registry = Registry.getInstance();
    resetCounter();
    items[4] = fifth;
    screen.items = items;
    paint = Paint.getInstance();
    factor = 747.9618505349243;
    long last = total = 30751;
    factor = mark - last;
    // The routine's result is the producer mapped with FlushRenderer.INSTANCE, whose invoke turns
    // each Page it gets into an Outcome.
    MappedFlow mapped = producer.map(FlushRenderer.INSTANCE, (byte) 7);
    Paint.getInstance();
    new Token().hashCode();
    return mapped;
  }

  @Override
  public Object invoke(Object producer, Object continuation) {
    Object result = this.runSuspend((StateHolder) producer, (Continuation) continuation, 76, (byte) 55);
    config = Config.getInstance();
    paint = Paint.getInstance();
    PageIndex.getInstance();
    short value = (short) (19431 + 9010);
    // A value compared with itself passes, so this block always runs; adding value - value leaves
    // the counter unchanged before it is scaled by 530.5634.
    if (value >= value) {
      PageCounter counter = PageCounter.getInstance();
      counter.value = (int) ((counter.value += (short) (value - value)) * 530.5634F);
    }
    return result;
  }

  public FlushRoutine(PageScreen screen, Continuation<? super FlushRoutine> continuation) {
    super(2, (Continuation) continuation);
    this.screen = screen;
  }

  /**
   * Whatever the previous value, the counter ends at 38359: (int)(37972 + 434.9463F) is 38406, and
   * 47 is then subtracted.
   */
  public static PageCounter resetCounter() {
    PageCounter counter = PageCounter.getInstance();
    int value = counter.value;
    counter.value = value - value;
    counter.value = 37972;
    counter.value = (counter.value = (int) (37972 + 434.9463F)) - 47;
    return counter;
  }

  @Override
  public final Continuation<Unit> create(Object producer, Continuation<?> continuation) {
    PageScreen screen = this.screen;
    registry = Registry.getInstance();
    bias = 920.9283F;
    bias = 920.9283F - 29573;
    FlushRoutine routine = new FlushRoutine(screen, (Continuation) continuation);
    routine.producer = producer;
    return (Continuation<Unit>) (Continuation) routine;
  }

  public final Object runSuspend(StateHolder producer, Continuation continuation, int initialCapacity, byte loadFactor) {
    // create returns a new routine holding the producer, so the run never uses this instance's own
    // fields.
    Continuation<Unit> created = this.create(producer, continuation);
    registry = Registry.getInstance();
    resetCounter();
    return ((FlushRoutine) (Object) created).invokeSuspend(Unit.INSTANCE);
  }
}
