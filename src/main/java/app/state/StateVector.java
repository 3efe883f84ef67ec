/*
 * Holds short-valued state fields plus the helper and interpreter last given to update;
 * getInstance and getCurrent give the shared vector, while create gives an independent one.
 */
package app.state;

import app.engine.Interpreter;
import app.pipeline.PipelineHelper;
import app.render.Snapshot;

public class StateVector {
    public static StateVector instance;
    public short level;
    public short offset;
    public short phase;
    public short phase2;
    public short depth;
    public short primary;
    public short secondary;
    public short cursor;
    public short gain;
    public short x;
    public short y;
    public short energy;
    public short shortValue;
    public short value;
    public PipelineHelper helper;
    public Interpreter interpreter;

    public static StateVector getInstance() {
        if (instance == null) {
            instance = new StateVector();
        }
        return instance;
    }

    public static StateVector getCurrent() {
        return getInstance();
    }

    /**
     * Returns a new vector each call, separate from the shared instance.
     */
    public static StateVector create() {
        return new StateVector();
    }

    /**
     * Returns the cursor before incrementing it, truncated to a byte: cursor 300 gives 44 (300 -
     * 256) and leaves cursor at 301.
     */
    public byte nextByte() {
        return (byte) cursor++;
    }

    public void apply() {
        // The vector's fields are live; there is nothing pending to apply.
    }

    /**
     * The snapshot is touched only when capture is true; it then holds a reference to this vector,
     * so later changes show through it.
     */
    public void apply(boolean capture, Snapshot snapshot) {
        if (capture) {
            snapshot.content.value = this;
        }
    }

    public void update(PipelineHelper helper, Interpreter interpreter) {
        this.helper = helper;
        this.interpreter = interpreter;
    }

    /**
     * Zeroes every short field but keeps helper and interpreter; flush does the same.
     */
    public void reset() {
        level = 0;
        offset = 0;
        phase = 0;
        phase2 = 0;
        depth = 0;
        primary = 0;
        secondary = 0;
        cursor = 0;
        gain = 0;
        x = 0;
        y = 0;
        energy = 0;
        shortValue = 0;
        value = 0;
    }

    public void flush() {
        reset();
    }
}
