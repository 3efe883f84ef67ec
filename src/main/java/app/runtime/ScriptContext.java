package app.runtime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.codec.EngineController;
import app.core.Mapper;
import app.core.StringDecoder;
import app.engine.Handler2;
import app.pipeline.Constants;
import app.pipeline.SharedInstance;
import app.scripts.ConditionMatcher;
import app.strings.ByteStrings;
import app.pipeline2.TaskBuilder;
import app.token.Token;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ScriptContext extends TaskBuilder {
    private final Mapper.Predicate predicate;
    public static byte primaryByte;
    public static long counter;
    public static double scale;
    public static float ratio;
    public static short level;
    public static float offset;
    public static Token secondary;
    public static Token owner;
    public static byte mode;

    public ScriptContext(Mapper.Predicate predicate) {
        Intrinsics.checkNotNull(predicate, StringDecoder.buildString(-4387309096509L));
        this.predicate = predicate;
    }

    public static EngineController refresh() {
        EngineController engineController = EngineController.getInstance();
        SharedInstance.getInstance();
        Handler2.getInstance();
        return engineController;
    }

    /** Builds a filtered task from the given predicate, hands it to onResult and merges the collected entries. */
    public final void configure(Function1 function1, Function1 onResult, float f) {
        byte[] encoded = {};
        owner = Token.create();
        refresh();
        ratio = 401.43497F;
        ratio = 401.43497F * 18745;
        Intrinsics.checkNotNull(function1, ByteStrings.decode(encoded, new byte[]{}));
        byte adjusted = primaryByte = (byte) (int) ((primaryByte = 1) - 512.8533F);
        byte[] encodedName = {};
        primaryByte = (byte) (adjusted + 28243);
        String resultName = ByteStrings.decode(encodedName, new byte[]{});
        scale = 697.805401036321;
        ratio = (float) (697.805401036321 * primaryByte);
        Intrinsics.checkNotNull(onResult, resultName);
        refresh();
        primaryByte *= 29084;
        ArrayList list = collect('o', 671, (short) 364);
        FilterPredicate filter = new FilterPredicate(this, function1);
        TaskBuilder task = new ScriptContext(filter);
        long start = counter = 3282;
        primaryByte = (byte) (int) (scale + start);
        onResult.invoke(task);
        refresh();
        ArrayList list1 = task.collect('V', 36, (short) 927);
        double current = scale;
        scale = ((ratio = (float) (current - counter)) + current) * current;
        CollectionsKt.addAll(list, list1);
    }

    @Override
    public Mapper.Predicate createEntryFactory(long key) {
        return this.predicate;
    }

    public final void execute(Function1 function1, Function1 onResult, long key) {
        String functionName = Constants.decode("");
        scale = 606.8834411613527;
        scale = 606.8834411613527 - 65;
        Intrinsics.checkNotNull(function1, functionName);
        EngineController.getInstance();
        byte first = primaryByte = 37;
        byte second = 1;
        mode = second;
        primaryByte = (byte) (first + second);
        mode = (byte) (second - 23560);
        Intrinsics.checkNotNull(onResult, Constants.decode(""));
        ratio = 363.2543F;
        byte currentMode = mode;
        ratio = currentMode * currentMode;
        counter = (long) ((counter = 25779) - 336.03918F);
        ArrayList list = collect('8', 690, (short) 24);
        Mapper.Predicate entryPredicate = createEntryFactory(key);
        secondary = Token.create();
        refresh();
        TaskBuilder task = new ConditionMatcher(entryPredicate, function1);
        ratio = 118.90143F;
        ratio = 118.90143F - 1703;
        onResult.invoke(task);
        counter = (counter = 32565) - 31359;
        CollectionsKt.addAll(list, task.collect(']', 604, (short) 355));
        ratio = 371.70392F;
        ratio = 371.70392F - 4145;
    }
}
