/*
 * Shared job created lazily. Every Job constructed, shared or not, builds a new JobContext, and
 * each JobContext fetches the shared interpreter when it is built.
 */
package app.core;

import app.engine.Interpreter;

public class Job {
    public static Job instance;
    public JobContext context;

    public static Job getInstance() {
        if (instance == null) {
            instance = new Job();
        }
        return instance;
    }

    public Job() {
        this.context = new JobContext();
    }

    /** What a job runs against: the shared interpreter. */
    public static class JobContext {
        public Interpreter interpreter;

        public JobContext() {
            this.interpreter = Interpreter.getInstance();
        }
    }
}
