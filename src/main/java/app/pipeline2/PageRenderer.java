/*
 * Builds a TransformedFlow per item, as PageBuilder does, but the upstream flow comes from the
 * captured flowFactory for each item and the matcher is requested with its flag set to false.
 * invoke calls render with mode 509. The static runner, registry, stepValue and mixValue fields
 * are refreshed along the way.
 */
package app.pipeline2;

import app.bytes.ByteStrings;
import app.engine2.FlowRunner;
import app.engine2.TransformedFlow;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.pipeline.ConflationMode;
import app.pipeline.SharedInstance;
import app.pipeline3.StateMonitor;
import app.runtime.Runner;
import app.scripts.Registry;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;

public final class PageRenderer extends Lambda implements Function1 {
    public static Runner runner;
    public static Registry registry;
    public static short stepValue;
    public static long mixValue;
    public static short invokeValue;
    public final TaskBuilder pageBuilder;
    public final Function1 flowFactory;
    public final ConflationMode outputConflation;
    public final Function3 combiner;

    public final FlowRunner render(Object item, float first, float second, int mode) {
        byte[] encoded = {};
        runner = Runner.getInstance();
        registry = Registry.getInstance();
        StateMonitor.getInstance();
        Runner.getInstance();
        SharedInstance.getInstance();
        String name = ByteStrings.decode(encoded, new byte[]{});
        // 32109 + 32314 = 64423 wraps as a short to -1113.
        PageRenderer.stepValue = (short) ((PageRenderer.stepValue = 32109) + 32314);
        Intrinsics.checkNotNullParameter(item, name);
        mixValue = (long) ((mixValue = 21990) + 268.6768654905628);
        // The false flag and the caller's mode go to the TaskBuilder here, after the item has
        // passed the null check.
        FlowRunner.Matcher adapter = pageBuilder.createAdapter(item, false, mode);
        Runner.getInstance();
        SharedInstance.getInstance();
        Function1 factory = this.flowFactory;
        short step = PageRenderer.stepValue;
        // With stepValue at -1113, the factor is -1113 + 664.43 truncated to -448, and -1113 *
        // -448 = 498624 wraps to -25664.
        PageRenderer.stepValue = (short) (step * (short) (int) (step + 664.4295046174929));
        // The factory runs once per render, after the null check and the matcher, so each item
        // gets its own upstream flow.
        Flow flow = (Flow) factory.invoke(item);
        ConflationMode conflation = this.outputConflation;
        Function3 combiner = this.combiner;
        TransformedFlow result = new TransformedFlow<>(adapter, flow, conflation, combiner);
        mixValue = PageRenderer.stepValue * mixValue;
        return result;
    }

    public PageRenderer(TaskBuilder pageBuilder, Function1 flowFactory, ConflationMode outputConflation, Function3 combiner) {
        super(1);
        this.pageBuilder = pageBuilder;
        this.flowFactory = flowFactory;
        this.outputConflation = outputConflation;
        this.combiner = combiner;
    }

    @Override
    public Object invoke(Object item) {
        FlowRunner result = render(item, 0.67520255F, 0.55916244F, 509);
        StateMonitor.getInstance();
        short seed = 20450;
        PageRenderer.invokeValue = seed;
        // 20450 squared wraps as a short to 17284.
        PageRenderer.invokeValue = (short) (seed * seed);
        return result;
    }
}
