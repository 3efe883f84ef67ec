/*
 * Resumes BatchLoader.collectPages. invokeSuspend stores the incoming value in input, sets the
 * sign bit of resumeLabel and re-enters collectPages with itself as the continuation. It then
 * rewrites the energy of the shared GameState.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session.GameState;

public final class CollectContinuation extends ContinuationImpl {
    public static GameState gameState;
    public static float scale;
    public int resumeLabel;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object input;
    public Object seventh;
    public final BatchLoader owner;

    public CollectContinuation(BatchLoader loader, Continuation d_) {
        super(d_);
        this.owner = loader;
    }
    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        this.resumeLabel |= 0x80000000;
        Object result = owner.collectPages(null, this, 3130413295644906565L, 0.82370704f);
        gameState = GameState.getInstance();
        scale = 287.70258f;
        // Energy becomes 287.70258 minus its old value, truncated toward zero, so an energy of 100
        // gives 187.
        gameState.energy = (int) (287.70258f - gameState.energy);
        return result;
    }
}
