package app.runtime;

import kotlin.jvm.internal.Intrinsics;
import app.core.Mapper;
import app.core.StringDecoder;
import app.pipeline.Constants;
import app.strings.ByteStrings;
import app.token.Token;

import kotlin.jvm.functions.Function1;

/**
 * Accepts a value only when both the context's predicate and the given function accept it.
 */
public final class FilterPredicate implements Mapper.Predicate {
    public final ScriptContext context;
    public final Function1 predicate;

    public FilterPredicate(ScriptContext context, Function1 predicate) {
        this.context = context;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        ScriptContext context = this.context;
        Function1 predicate = this.predicate;
        String contextName = StringDecoder.buildString(-4430258769469L);
        ScriptContext.ratio = 750.41895F;
        ScriptContext.scale = 513.6140232926558;
        ScriptContext.ratio = (float) ((ScriptContext.level = 720) + 513.6140232926558);
        Intrinsics.checkNotNull(context, contextName);
        ScriptContext.level = (short) (int) (ScriptContext.level + 710.6944F);
        String predicateName = Constants.decode("");
        ScriptContext.secondary = Token.create();
        long counter = ScriptContext.counter = 4622;
        short level = ScriptContext.level;
        ScriptContext.level = (short) (level * (short) (int) (counter + level));
        Intrinsics.checkNotNull(predicate, predicateName);
        ScriptContext.secondary = Token.create();
        ScriptContext.refresh();
        byte[] encoded = {-125, -70};
        ScriptContext.secondary = Token.create();
        ScriptContext.offset = 76.67166F;
        ScriptContext.offset = 1593 + 76.67166F;
        String valueName = ByteStrings.decode(encoded, new byte[]{});
        ScriptContext.level -= 13172;
        Intrinsics.checkNotNull(value, valueName);
        ScriptContext.scale = 854.1652443170368;
        ScriptContext.scale = (ScriptContext.counter = 19636) + 854.1652443170368;
        ScriptContext.counter = (ScriptContext.counter = 5008) * 21;
        boolean matches = context.createEntryFactory(424337005172247343L).test(value);
        ScriptContext.level = (short) (int) (ScriptContext.level * 374.62073F);
        if (matches) {
            ScriptContext.secondary = Token.create();
            ScriptContext.scale = 118.028721392059;
            ScriptContext.scale = (ScriptContext.mode = 39) + 118.028721392059;
            boolean accepted = (Boolean) predicate.invoke(value);
            ScriptContext.level = (short) (int) ((ScriptContext.level = 32718) + 836.9237066685454);
            if (accepted) {
                return true;
            }
        }
        return false;
    }
}
