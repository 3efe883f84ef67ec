/*
 * Shared session whose first getInstance call wires in the shared controller and store. handle
 * counts calls in counter, and run and resolve advance phase.
 */
package app.core;

import app.Controller;
import app.runtime.Runner;
import engine.Engine;
import handlers.Handler;
import model.Store;

public class Session {
    public static Session instance;
    public long phase;
    public long stamp;
    public long counter;
    public long value;
    public long buffer;
    public Controller controller;
    public Store store;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
            instance.controller = Controller.getInstance();
            instance.store = Store.getInstance();
        }
        return instance;
    }

    public void handle(Handler handler) {
        counter++;
    }

    public void run(Engine engine) {
        phase++;
    }

    public void resolve(double weight, Runner runner) {
        // phase is added to weight as a double and truncated toward zero by the cast: phase 5 with
        // weight 2.7 gives 7.
        phase = (long) (phase + weight);
    }
}
