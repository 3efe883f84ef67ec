/*
 * Derives the CAM16 constants of a viewing environment from a white point, adapting luminance,
 * background lightness and surround, and keeps them as fields for later reads.
 */
package color.cam16;

/**
 * The CAM16 viewing environment. DEFAULT is standard sRGB viewing: D65 white, adapting luminance
 * 200/pi times the Y of L* 50 over 100, a background of L* 50 and an average surround.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = make(ColorUtils.whitePointD65, (float) ((200.0d / Math.PI) * ColorUtils.yFromLstar(50.0f) / 100.0d), 50.0f, 2.0f, false);

    public final float aw;
    public final float c;
    public final float fl;
    public final float flRoot;
    public final float n;
    public final float nbb;
    public final float nc;
    public final float ncb;
    public final float z;
    private final float[] rgbD;

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    public float[] rgbD() {
        return this.rgbD;
    }

    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float[][] matrix = ColorUtils.rgbToCone;
        // The white's cone responses: each is one row of rgbToCone dotted with the white point's
        // X, Y and Z.
        float rW = (whitePoint[0] * matrix[0][0]) + (whitePoint[1] * matrix[0][1]) + (whitePoint[2] * matrix[0][2]);
        float gW = (whitePoint[0] * matrix[1][0]) + (whitePoint[1] * matrix[1][1]) + (whitePoint[2] * matrix[1][2]);
        float bW = (whitePoint[0] * matrix[2][0]) + (whitePoint[1] * matrix[2][1]) + (whitePoint[2] * matrix[2][2]);
        // Surround factor F: 0.8 dark, 0.9 dim, 1.0 average.
        float f = 0.8f + (surround / 10.0f);
        // Interpolated in two pieces around f 0.9: DEFAULT's surround 2.0 gives f 1.0 and c = 0.59
        // + 0.10 × 1.0 = 0.69, while surround 0 gives f 0.8 and c 0.525.
        float c = f >= 0.9f ? lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        // Degree of adaptation D: 1 when discounting, otherwise rising toward f as adapting
        // luminance grows; the next line clamps it to 0–1.
        float d = discountingIlluminant ? 1.0f : f * (1.0f - ((1.0f / 3.6f) * ((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f))));
        d = d > 1.0f ? 1.0f : d < 0.0f ? 0.0f : d;
        // Blends full adaptation (100 over the white's response) with none (1) by D, so D 0 gives
        // factors 1, 1, 1.
        float[] rgbD = {(d * (100.0f / rW)) + 1.0f - d, (d * (100.0f / gW)) + 1.0f - d, (d * (100.0f / bW)) + 1.0f - d};
        // Luminance-level adaptation FL is built from k = 1/(5·La + 1).
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * ((float) Math.cbrt(5.0d * adaptingLuminance)));
        // n is background Y relative to white Y; z and nbb follow from it.
        float n = ColorUtils.yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48f + ((float) Math.sqrt(n));
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        float[] rgbAFactors = {(float) Math.pow(((fl * rgbD[0]) * rW) / 100.0d, 0.42d), (float) Math.pow(((fl * rgbD[1]) * gW) / 100.0d, 0.42d), (float) Math.pow(((fl * rgbD[2]) * bW) / 100.0d, 0.42d)};
        float[] rgbA = {(400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f), (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f), (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)};
        // The white's achromatic response: adapted responses weighted 2, 1 and 0.05, scaled by
        // nbb.
        float aw = ((2.0f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * nbb;
        // nbb fills both nbb and ncb, and f fills nc.
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + ((stop - start) * amount);
    }
}
