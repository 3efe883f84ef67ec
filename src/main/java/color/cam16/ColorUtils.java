/*
 * Static helpers and matrices shared by Cam16. They undo the sRGB transfer curve, map ARGB to XYZ
 * on a 0 to 100 scale, and convert L* to Y and to an ARGB color.
 */
package color.cam16;

import android.graphics.Color;

import androidx.annotation.NonNull;

import color.ColorSpace;

public final class ColorUtils {
    /**
     * Cam16 applies rgbToCone to XYZ in its forward model, and coneToRgb turns cone responses back
     * into XYZ in toArgb.
     */
    public static final float[][] rgbToCone = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] coneToRgb = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * Scales the relative factors in lstarToInt so the XYZ it returns uses the same 0 to 100 scale
     * as argbToXyz.
     */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    /**
     * Each row sums to the matching white-point entry divided by 100, so linear input of 100, 100,
     * 100 maps to X 95.047, Y 100 and Z 108.883.
     */
    public static final float[][] srgbToXyz = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    /**
     * Tones below 1 and above 99 return fixed values without any conversion. In between, all three
     * factors come from the same fy: L* 50 gives fy 0.569, a factor of 0.1842, and a Y of about
     * 18.42.
     */
    public static int lstarToInt(float lstar) {
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        float yT = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float fCubed = fy * fy * fy;
        boolean cubeExceedsEpsilon = fCubed > 0.008856452f;
        float xT = cubeExceedsEpsilon ? fCubed : ((fy * 116.0f) - 16.0f) / 903.2963f;
        float zT = cubeExceedsEpsilon ? fCubed : ((fy * 116.0f) - 16.0f) / 903.2963f;
        return ColorSpace.fromXyz(xT * whitePointD65[0], yT * whitePointD65[1], zT * whitePointD65[2]);
    }

    /**
     * Undoes the sRGB transfer curve and scales the result to 0 to 100. An input of 0 gives 0, 255
     * gives 100, and the linear segment covers normalized values up to 0.04045.
     */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    @NonNull
    public static float[] argbToXyz(int argb) {
        float r = linearized(Color.red(argb));
        float g = linearized(Color.green(argb));
        float b = linearized(Color.blue(argb));
        float x = (srgbToXyz[0][0] * r) + (srgbToXyz[0][1] * g) + (srgbToXyz[0][2] * b);
        float y = (srgbToXyz[1][0] * r) + (srgbToXyz[1][1] * g) + (srgbToXyz[1][2] * b);
        float z = (r * srgbToXyz[2][0]) + (g * srgbToXyz[2][1]) + (b * srgbToXyz[2][2]);
        return new float[]{x, y, z};
    }

    /**
     * Uses the same L* to Y curve as lstarToInt, scaled by 100. L* 50 gives about 18.42, and an L*
     * of 8 or less takes the linear branch.
     */
    public static float yFromLstar(float lstar) {
        float f;
        if (lstar > 8.0f) {
            f = (float) Math.pow((lstar + 16.0d) / 116.0d, 3.0d);
        } else {
            f = lstar / 903.2963f;
        }
        return 100.0f * f;
    }
}
