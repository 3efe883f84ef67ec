/*
 * Checks Cam16 against known values for red and checks that ARGB colours come back unchanged from
 * a CAM16 round trip. It also checks how solveToInt behaves when the chroma asked for is
 * reachable, near zero or out of range, and checks the ColorUtils conversions.
 */
package color.cam16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cam16Test {

    /**
     * Turns Y, the middle XYZ component, into L* with 116·cbrt(Y/100) − 16.
     */
    private static float lstarOf(int argb) {
        return 116.0f * (float) Math.cbrt(ColorUtils.argbToXyz(argb)[1] / 100.0f) - 16.0f;
    }

    @Test
    public void redHasItsCam16ValuesAndComesBack() {
        Cam16 red = Cam16.fromInt(0xFFFF0000);
        assertEquals(27.41f, red.getHue(), 0.01f);
        assertEquals(113.36f, red.getChroma(), 0.01f);
        assertEquals(46.45f, red.getLightness(), 0.01f);
        assertEquals(0xFFFF0000, red.toArgbDefault());
        assertEquals(0xFF3366CC, Cam16.fromInt(0xFF3366CC).toArgbDefault());
        assertEquals(0.0f, red.distanceTo(Cam16.fromInt(0xFFFF0000)), 0.0f);
        assertTrue(red.distanceTo(Cam16.fromInt(0xFF0000FF)) > 10.0f);
    }

    @Test
    public void solveToIntFindsTheColourOrTheGreyOrALowerChroma() {
        // The third argument is L*, which is not CAM16 lightness: red's lightness is 46.45 while
        // its L* is 53.24.
        assertEquals(0xFFFF0000, Cam16.solveToInt(27.41f, 113.36f, 53.24f));
        // A chroma of 0.5 at L* 50 yields the plain grey with that L*.
        assertEquals(ColorUtils.lstarToInt(50.0f), Cam16.solveToInt(200.0f, 0.5f, 50.0f));
        // Chroma 200 can't be reached at this hue and L*, so the result keeps the hue and L*
        // within tolerance and lowers the chroma to somewhere between 50 and 200.
        int reduced = Cam16.solveToInt(27.41f, 200.0f, 50.0f);
        Cam16 cam = Cam16.fromInt(reduced);
        assertTrue(cam.getChroma() < 200.0f && cam.getChroma() > 50.0f);
        assertEquals(27.41f, cam.getHue(), 2.0f);
        assertEquals(50.0f, lstarOf(reduced), 0.5f);
    }

    @Test
    public void colorUtilsConversions() {
        assertEquals(0xFF777777, ColorUtils.lstarToInt(50.0f));
        // L* values at the ends of the range round to black and white.
        assertEquals(0xFF000000, ColorUtils.lstarToInt(0.5f));
        assertEquals(0xFFFFFFFF, ColorUtils.lstarToInt(99.5f));
        assertEquals(100.0f, ColorUtils.yFromLstar(100.0f), 0.001f);
        assertEquals(18.42f, ColorUtils.yFromLstar(50.0f), 0.01f);
        // At L* 8 the expected Y takes the linear form 800/903.2963 rather than the cube.
        assertEquals(800.0f / 903.2963f, ColorUtils.yFromLstar(8.0f), 0.0001f);
        assertEquals(100.0f, ColorUtils.linearized(255), 0.001f);
        // A channel of 10 falls in the linear part: 10/255/12.92, scaled to 0–100.
        assertEquals(1000.0f / 255.0f / 12.92f, ColorUtils.linearized(10), 0.0001f);
        float[] white = ColorUtils.argbToXyz(0xFFFFFFFF);
        assertEquals(95.047f, white[0], 0.01f);
        assertEquals(100.0f, white[1], 0.01f);
        assertEquals(108.883f, white[2], 0.01f);
    }
}
