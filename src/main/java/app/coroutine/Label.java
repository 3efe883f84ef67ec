/*
 * Label wraps a non-null string; FetchStep uses it to carry the query to the screen. equals and
 * hashCode use only the wrapped string, so labels with the same text are interchangeable as keys.
 * equals and toString also run update on the shared render controller, which changes its reading
 * as a side effect.
 */
package app.coroutine;

import app.pipeline.Constants;
import app.core.StepRunner;
import app.core.StringTable;
import app.pipeline3.BufferPool;
import app.pipeline3.RenderController;
import app.flow.Renderer;
import kotlin.jvm.internal.Intrinsics;
import app.state.Reading;
import app.text.ByteStrings;

public final class Label {
    public static long stamp;
    public static StepRunner stepRunner;
    public static RenderController renderController;
    public static float scale;
    public static int count;
    private final String value;

    public Label(String value) {
        Intrinsics.checkNotNull(value, StringTable.get(-5491115691581L));
        this.value = value;
    }

    /**
     * Multiplies the reading by 10385 and then doubles it, each step wrapping in short; a reading
     * of 1 becomes 20770. The guard evaluates 168 * 14248 = 2393664, which is above 11894, so its
     * branch never runs and the method always returns 21524.
     */
    public static long update(RenderController controller) {
        long result = 21524;
        Reading reading = controller.reading;
        short scaled = (short) (reading.value * 10385);
        reading.value = scaled;
        short doubled = reading.value = (short) (scaled + scaled);
        if ((int) (857 - 688.15234F) * 14248 <= 11894) {
            reading.value = (short) (13847 * doubled);
        }
        return result;
    }

    /**
     * Both accessors ignore their arguments and return the wrapped string.
     */
    public final String getLabel(float weight) {
        return value;
    }

    public final String getTitle(int index, byte flag) {
        return value;
    }

    /**
     * Builds a new Label from text and leaves this one unchanged. A null text fails the check
     * before construction.
     */
    public final Label create(String text, short mode) {
        byte[] encoded = {125};
        renderController = RenderController.getInstance();
        long base = stamp = 2718;
        scale = 622.7615F;
        stamp = (long) (622.7615F * base);
        String message = ByteStrings.decode(encoded, new byte[]{});
        scale *= 26438;
        Intrinsics.checkNotNull(text, message);
        Renderer.getInstance();
        count = 17830;
        scale = 17830 + 17830;
        Label label = new Label(text);
        BufferPool.getInstance();
        scale = (float) (scale + 20.68948009967464);
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Label)) {
            return false;
        }
        Label other = (Label) o;
        boolean same = Intrinsics.areEqual(value, other.value);
        stepRunner = StepRunner.getInstance();
        update(renderController = RenderController.getInstance());
        if (!same) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only value, so equal labels hash alike.
        int hashCode = value.hashCode();
        BufferPool.getInstance();
        stamp = (stamp = 14792) * 28986;
        return hashCode;
    }

    @Override
    public String toString() {
        stepRunner = StepRunner.getInstance();
        update(renderController = RenderController.getInstance());
        String prefix = Constants.resolve("");
        BufferPool.getInstance();
        Reading first = renderController.reading;
        short firstValue = first.value;
        first.stamp = (short) (firstValue + firstValue);
        Reading second = renderController.reading;
        short secondValue = second.value;
        second.stamp = (short) (secondValue + secondValue);
        String text = this.value;
        Reading third = renderController.reading;
        third.value += 10784;
        third.stamp -= 31985;
        String result = prefix + text + "";
        Reading fourth = renderController.reading;
        fourth.stamp = (short) (fourth.value - fourth.stamp);
        return result;
    }
}
