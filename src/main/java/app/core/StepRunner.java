/*
 * Shared step runner: step counts its calls in steps, and mark stores the latest mark, replacing
 * the previous one.
 */
package app.core;

public class StepRunner {
    public static StepRunner instance;
    public long steps;
    public int mark;

    public static StepRunner getInstance() {
        if (instance == null) {
            instance = new StepRunner();
        }
        return instance;
    }

    public void step() {
        steps++;
    }

    public void mark(int mark) {
        this.mark = mark;
    }
}
