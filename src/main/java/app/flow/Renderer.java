/*
 * Lazily created shared renderer in which each update advances frame by scale. Both flush and
 * clear zero the frame: flush also drops the surface, and clear also zeroes the value. Each render
 * or draw call adds one to renders.
 */
package app.flow;

import app.context.Context2;
import app.graph.Node;
import render.Surface;
import app.runtime.Runner;
import app.scripts.ScriptLink;

// The shared renderer: its scale, value, frame and layer figures and its render mode.
public class Renderer {
    public static Renderer instance;
    public float scale = 1.0F;
    public float value;
    public float frame;
    public float layer = 1.0F;
    public short mode;
    public ScriptLink link;
    public Surface surface;
    public int renders;
    public Node drawn;

    public static Renderer getInstance() {
        if (instance == null) {
            instance = new Renderer();
        }
        return instance;
    }

    public void setMode(short mode) {
        this.mode = mode;
    }

    public void attach(ScriptLink link) {
        this.link = link;
    }

    public void render(Surface surface, Runner runner) {
        this.surface = surface;
        renders++;
    }

    public void draw(Node node) {
        drawn = node;
        renders++;
    }

    public void update() {
        // With the default scale of 1.0, three updates after a clear leave frame at 3.
        frame += scale;
    }

    public void flush() {
        surface = null;
        frame = 0.0F;
    }

    public void clear() {
        value = 0.0F;
        frame = 0.0F;
    }

    public byte sample(Context2 context) {
        // Truncates frame times scale to an int, then keeps its low byte; frame 3 at scale 1.5
        // gives 4, and a product of 200 gives -56.
        return (byte) (int) (frame * scale);
    }
}
