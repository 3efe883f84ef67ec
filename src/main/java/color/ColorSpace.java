package color;

/**
 * Converts CIE XYZ (D65, Y on 0–100) to opaque sRGB.
 */
public final class ColorSpace {
    /**
     * Inverse of ColorUtils.srgbToXyz: rows give linear R, G and B from X, Y and Z.
     */
    public static final float[][] xyzToSrgb = {new float[]{3.2413774f, -1.5376652f, -0.49885366f}, new float[]{-0.9691452f, 1.8758853f, 0.041565856f}, new float[]{0.055620937f, -0.20395525f, 1.0571799f}};

    public static int fromXyz(float x, float y, float z) {
        float r = (xyzToSrgb[0][0] * x) + (xyzToSrgb[0][1] * y) + (xyzToSrgb[0][2] * z);
        float g = (xyzToSrgb[1][0] * x) + (xyzToSrgb[1][1] * y) + (xyzToSrgb[1][2] * z);
        float b = (xyzToSrgb[2][0] * x) + (xyzToSrgb[2][1] * y) + (xyzToSrgb[2][2] * z);
        return 0xFF000000 | (delinearized(r) << 16) | (delinearized(g) << 8) | delinearized(b);
    }

    /**
     * Applies the sRGB transfer curve to a linear component on 0–100 and clamps to 0–255.
     */
    public static int delinearized(float linear) {
        float normalized = linear / 100.0f;
        float companded = normalized <= 0.0031308f ? normalized * 12.92f : (1.055f * (float) Math.pow(normalized, 1.0d / 2.4d)) - 0.055f;
        int value = Math.round(companded * 255.0f);
        return Math.max(0, Math.min(255, value));
    }
}
