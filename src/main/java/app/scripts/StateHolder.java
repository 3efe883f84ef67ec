/*
 * Provides a lazily created EventSource singleton. computeScore adjusts the Interpreter's shared
 * view and clock and always returns 807.29004f, and release does nothing.
 */
package app.scripts;

import app.coroutine.FeatureFlags;
import app.context.EventSource;
import app.context.StateVector;
import app.engine.Interpreter;

public class StateHolder extends EventSource {
    public static StateHolder instance;
    public static StateHolder getInstance(){
        if (instance == null) {
            instance = new StateHolder();
        }
        return instance;
    }
    
    public void release() {
    }

    /**
     * Subtracts 10 from delta. When value is 67, it also takes 2880 from ticks and sets value to
     * -31288. context is dereferenced inside the loop, so the null condition never holds and the
     * body runs exactly once.
     */
    public float computeScore(){
        Interpreter session = Interpreter.getInstance();
        boolean flip = FeatureFlags.flags[33];
        StateVector context;
        do {
            var model = session.state;
            context = model.view.value;
            context.delta -= 10;
            int value = context.value;
            if(value == 67){
                model.clock.ticks -= 2880L;
                value -= 31355;
                context.value = (short) value;
            }
        } while (context == null && flip);
        
        return 807.29004f;
    }
}
