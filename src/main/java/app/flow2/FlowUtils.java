/*
 * Builds a combined flow from a source flow, a value supplier and an iterable. Each argument is
 * null-checked in turn, and then a CombineLambda over all three is wrapped by FlowKt.channelFlow,
 * so its work runs only when the returned flow is collected. Around this, the method mutates the
 * TaskRunner singleton's counter and slot value and stores singletons in static fields.
 */
package app.flow2;

import kotlin.jvm.functions.Function0;

import app.core.Session;
import app.core.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.pipeline.Constants;
import app.pipeline3.BufferPool;
import app.runtime.Runner;
import app.scripts.Registry;
import app.scripts.ScriptState;
import app.session.StateController;
import app.session.TaskRunner;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.text.ByteStrings;

public final class FlowUtils {
    public static BufferPool pool;
    public static TaskRunner runner;
    public static StateController controller;
    public static long stamp;
    public static int count;
    public static final Flow combineFlows(Flow flow, Function0 supplier, Iterable iterable, int tag, float weight, float threshold) {
        String s1 = Constants.text("");
        pool = BufferPool.acquire();
        FlowUtils.runner = TaskRunner.getInstance();
        controller = StateController.getInstance();
        scaleByte(FlowUtils.runner);
        ScriptState.getInstance();
        Intrinsics.checkNotNull(flow, s1);
        String s2 = StringDecoder.buildString(-4915590073917L);
        Registry.getInstance();
        Runner.getInstance();
        Intrinsics.checkNotNull(supplier, s2);
        byte[] bytes = {};
        TaskRunner runner = FlowUtils.runner;
        // Multiplies the shared counter by 24 in place, and every later user of the TaskRunner
        // sees the change.
        runner.counter *= 24;
        Session slot = runner.slot;
        slot.value = (long) (slot.value - 791.9785716602844);
        String s3 = ByteStrings.toText(bytes, new byte[]{});
        long stampValue = stamp = 32679;
        Session current = FlowUtils.runner.slot;
        // Reflects the slot value around 32679, so a value of 100 becomes 32579.
        current.value = stampValue - current.value;
        Intrinsics.checkNotNull(iterable, s3);
        stamp *= 17662;
        CombineLambda lambda = new CombineLambda(supplier, iterable, flow, null);
        count = 5886;
        count = (int) (FlowUtils.runner.slot.value * 5886);
        Flow result = FlowKt.channelFlow(lambda);
        scaleByte(FlowUtils.runner);
        return result;
    }
    public static byte scaleByte(TaskRunner runner) {
        // Adds roughly 484.107 to the counter, truncates, then wraps to a byte: a counter of 0
        // gives 484, which is stored as -28.
        byte factor = (byte) (int) (runner.counter + (957.1479385547882 - 473.041F));
        long value = runner.slot.value;
        return factor;
    }
}
