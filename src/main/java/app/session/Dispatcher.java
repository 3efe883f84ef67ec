/*
 * Holds a shared dispatcher that counts actor steps and owns a map of commands keyed by integer
 * id.
 */
package app.session;

import app.core.Command;
import app.pipeline2.ConfigHolder;

import java.util.HashMap;
import java.util.Map;

public class Dispatcher {
    public static Dispatcher instance;
    public int count;
    public CommandHandler handler;

    public static Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    /**
     * Each dispatcher, shared or built directly, gets its own empty command map.
     */
    public Dispatcher() {
        this.handler = new CommandHandler();
    }

    /**
     * Only increments count; the config is not read.
     */
    public void stepActor(ConfigHolder config) {
        count++;
    }

    /** Commands registered by id. */
    public static class CommandHandler {
        public final Map<Integer, Command> commands = new HashMap<>();

        /**
         * A later registration with the same id replaces the earlier command.
         */
        public void register(int id, Command command) {
            commands.put(id, command);
        }
    }
}
