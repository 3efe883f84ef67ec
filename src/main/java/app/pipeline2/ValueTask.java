/*
 * An identity lambda shared through INSTANCE: it null-checks the input and returns it unchanged.
 * Before that, it scales the session phase of the interpreter's Context2 and branches on the
 * result, and afterwards it rewrites the gold of the SessionState singleton.
 */
package app.pipeline2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.codec.EngineController;
import app.codec.SessionState;
import app.core.Session;
import app.engine.Interpreter;
import app.scripts.Registry;
import app.context.Context2;
import app.state.StateVector;
import app.strings.ByteStrings;
import kotlin.jvm.functions.Function1;

public final class ValueTask extends Lambda implements Function1 {
    public static final ValueTask INSTANCE = new ValueTask();
    public static double ratio;
    public static SessionState sessionState;
    public static short limit;
    public static Registry registry;
    public static Interpreter interpreter;

    public ValueTask() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        byte[] bytes = {43, 49};
        app.files.Engine.getInstance();
        limit = 7399;
        // The short cast wraps 7399 * 7277 = 53842523 to its low 16 bits, which leaves limit at
        // -28069.
        limit = (short) (limit * (short) (limit - 122));
        byte[] extra = new byte[8];
        interpreter = Interpreter.getInstance();
        registry = Registry.getInstance();
        Context2 state = interpreter.state;
        Session settings = state.session;
        long phase = settings.phase * 22609;
        settings.phase = phase;
        // The branch runs only when the scaled phase, computed in wrapping long arithmetic, equals
        // 29692; otherwise the phase is multiplied again, so a starting phase of 1 becomes 22609
        // and then 674019508.
        if (phase == 29692) {
            StateVector vector = state.frame.vector;
            vector.energy -= 17646;
            state.game.energy += 3122;
            short base = 27761;
            // base - base is 0, so the offset is cleared.
            vector.offset = (short) (base - base);
        } else {
            settings.phase = phase * 29812;
            short energy = state.frame.vector.energy;
        }
        // extra is filled before decodeBytes reads it as its second argument.
        extra[0] = 66;
        extra[1] = 69;
        extra[2] = -99;
        extra[3] = 68;
        extra[4] = 35;
        extra[5] = 20;
        extra[6] = 68;
        extra[7] = 55;
        String text = ByteStrings.decodeBytes(bytes, extra);
        ratio = 140.2679920044355;
        ratio = ratio + 57;
        Intrinsics.checkNotNullParameter(input, text);
        SessionState current = SessionState.getInstance();
        sessionState = current;
        EngineController.getInstance();
        // The first three writes leave gold at g + 15395 for a starting gold g.
        int initialGold = (current.gold = (current.gold += 28716) + 8807) - 22128;
        current.gold = initialGold;
        // gold then becomes (2 * (g + 15395) + 106) * 24366; g = 0 gives 30896 * 24366 =
        // 752811936.
        int scaledGold = (current.gold = (current.gold = initialGold + initialGold) + 106) * 24366;
        current.gold = scaledGold;
        // Squaring that result overflows int and wraps before 950 is added.
        current.gold = (current.gold = scaledGold * scaledGold) + 950;
        return input;
    }
}
