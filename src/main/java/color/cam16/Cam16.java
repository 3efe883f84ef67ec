/*
 * Converts between ARGB integers and CAM16 appearance values under given or default viewing
 * conditions. fromIntWithConditions goes forward through XYZ and cone responses, toArgb runs the
 * inverse back to XYZ, and fromJch fills the other values from J, chroma and hue alone. solveToInt
 * looks for an ARGB color with a requested hue, chroma and L* tone. It bisects chroma, and for
 * each chroma findColor bisects J until the color's L* matches the tone. Every field is final, so
 * an instance never changes after construction.
 */
package color.cam16;

import android.graphics.Color;

import androidx.annotation.NonNull;

import color.ColorSpace;

public class Cam16 {
    /**
     * lightness holds J and jStar holds J*, matching the constructor's third and seventh
     * arguments. brightness is Q and colorfulness is M.
     */
    public final float aStar;
    public final float bStar;
    public final float brightness;
    public final float chroma;
    public final float colorfulness;
    public final float hue;
    public final float jStar;
    public final float lightness;
    public final float saturation;

    /**
     * Bisects J over 0 to 100 at a fixed hue and chroma, steering by the candidate's L* compared
     * with tone. The width halves each pass, so 14 passes run before it drops to 0.01 or below. A
     * candidate is kept only if its L* is within 0.2 of tone and its ARGB round trip stays within
     * distance 1 of the requested hue. A later match replaces an earlier one, and null means none
     * qualified.
     */
    private static Cam16 findColor(float hue, float chroma, float tone) {
        float bestDelta = 1000.0f;
        Cam16 answer = null;
        float bestDistance = 1000.0f;
        float low = 0.0f;
        float high = 100.0f;
        while (Math.abs(low - high) > 0.01f) {
            float mid = ((high - low) / 2.0f) + low;
            Cam16 candidate = fromJchDefault(mid, chroma, hue);
            int candidateInt = candidate.toArgbDefault();
            // L* of the candidate, from its relative luminance
            float red = ColorUtils.linearized(Color.red(candidateInt));
            float green = ColorUtils.linearized(Color.green(candidateInt));
            float blue = ColorUtils.linearized(Color.blue(candidateInt));
            float[][] matrix = ColorUtils.srgbToXyz;
            // Only the Y row of the matrix is needed. Dividing by 100 moves Y from the 0 to 100
            // scale to 0 to 1.
            float yRatio = ((red * matrix[1][0]) + (green * matrix[1][1]) + (blue * matrix[1][2])) / 100.0f;
            float y;
            // Below the threshold L* is linear in Y, and above it a cube root applies: a ratio of
            // 0.1842 gives about 50.
            if (yRatio <= 0.008856452f) {
                y = yRatio * 903.2963f;
            } else {
                y = ((float) Math.cbrt(yRatio)) * 116.0f - 16.0f;
            }
            float candidateDelta = Math.abs(tone - y);
            if (candidateDelta < 0.2f) {
                Cam16 candidateCam = fromInt(candidateInt);
                // Reads the integer color back as CAM16 and rebuilds a color at the requested hue
                // with the same J and chroma. A small distance means the integer color still
                // carries that hue.
                float eucDistance = candidateCam.distanceTo(fromJchDefault(candidateCam.getLightness(), candidateCam.getChroma(), hue));
                if (eucDistance <= 1.0f) {
                    answer = candidateCam;
                    bestDelta = candidateDelta;
                    bestDistance = eucDistance;
                }
            }
            // Stops early only on an exact tone match with zero distance. Both values start at
            // 1000 and change only when a candidate is accepted.
            if (bestDelta == 0.0f && bestDistance == 0.0f) {
                break;
            }
            // A candidate that is too dark raises the lower bound, and one that is too bright
            // lowers the upper bound.
            if (y < tone) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return answer;
    }

    @NonNull
    public static Cam16 fromIntWithConditions(int argb, @NonNull ViewingConditions viewingConditions) {
        float[] xyz = ColorUtils.argbToXyz(argb);
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        float rT = (ColorUtils.rgbToCone[0][0] * x) + (ColorUtils.rgbToCone[0][1] * y) + (ColorUtils.rgbToCone[0][2] * z);
        float gT = (ColorUtils.rgbToCone[1][0] * x) + (ColorUtils.rgbToCone[1][1] * y) + (ColorUtils.rgbToCone[1][2] * z);
        float bT = (ColorUtils.rgbToCone[2][0] * x) + (ColorUtils.rgbToCone[2][1] * y) + (ColorUtils.rgbToCone[2][2] * z);
        float rD = viewingConditions.rgbD()[0] * rT;
        float gD = viewingConditions.rgbD()[1] * gT;
        float bD = viewingConditions.rgbD()[2] * bT;
        // The absolute value is taken before the power and the sign is restored below, so negative
        // responses compress symmetrically.
        float rAF = (float) Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0d, 0.42d);
        float gAF = (float) Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0d, 0.42d);
        float bAF = (float) Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0d, 0.42d);
        float rACF = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gACF = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bACF = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
        float a = ((float) (((11.0d * rACF) + (gACF * (-12.0d))) + bACF)) / 11.0f;
        float b = ((float) ((rACF + gACF) - (bACF * 2.0d))) / 9.0f;
        float u = ((20.0f * rACF) + (20.0f * gACF) + (21.0f * bACF)) / 20.0f;
        float p2 = ((40.0f * rACF) + (20.0f * gACF) + bACF) / 20.0f;
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = (atan2 * 180.0f) / 3.1415927f;
        // Wraps hue into [0, 360): an angle of -30 degrees becomes 330.
        float hue = atanDegrees < 0.0f ? 360.0f + atanDegrees : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = (3.1415927f * hue) / 180.0f;
        float ac = viewingConditions.nbb * p2;
        float j = 100.0f * ((float) Math.pow(ac / viewingConditions.aw, viewingConditions.c * viewingConditions.z));
        float q = (4.0f / viewingConditions.c) * ((float) Math.sqrt(j / 100.0f));
        float brightness = (viewingConditions.aw + 4.0f) * q * viewingConditions.flRoot;
        // Hues below 20.14 get 360 added before the eccentricity term. A full turn leaves the
        // cosine unchanged.
        float huePrime = (float) ((double) (((double) hue) < 20.14d ? hue + 360.0f : hue));
        float eHue = 0.25f * ((float) (Math.cos(((huePrime * 3.141592653589793d) / 180.0d) + 2.0d) + 3.8d));
        float p1 = (((50000.0f / 13.0f) * eHue) * viewingConditions.nc) * viewingConditions.ncb;
        float t = (p1 * ((float) Math.sqrt((a * a) + (b * b)))) / (u + 0.305f);
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d)) * ((float) Math.pow(t, 0.9d));
        float c = alpha * ((float) Math.sqrt(j / 100.0d));
        float mColor = c * viewingConditions.flRoot;
        float s = ((float) Math.sqrt((alpha * viewingConditions.c) / (viewingConditions.aw + 4.0f))) * 50.0f;
        // J*, M*, a* and b* form the space that distanceTo measures. a* and b* are M* split by the
        // hue angle.
        float jstar = ((1.7f * j) / ((0.007f * j) + 1.0f));
        float mstar = ((float) Math.log((0.0228f * mColor) + 1.0f)) * 43.85965f;
        float astar = mstar * ((float) Math.cos(hueRadians));
        float bstar = mstar * ((float) Math.sin(hueRadians));
        // The argument order puts J third, so it lands in lightness, and M fifth, as colorfulness.
        return new Cam16(hue, c, j, brightness, mColor, s, jstar, astar, bstar);
    }

    @NonNull
    private static Cam16 fromJch(float j, float c, float h, @NonNull ViewingConditions viewingConditions) {
        float q = ((4.0f / viewingConditions.c) * ((float) Math.sqrt(j / 100.0d))) * (viewingConditions.aw + 4.0f);
        float m = viewingConditions.flRoot * c;
        float mstar = ((float) Math.log((0.0228d * m) + 1.0d)) * 43.85965f;
        float s = ((float) Math.sqrt(((c / ((float) Math.sqrt(j / 100.0d))) * viewingConditions.c) / (viewingConditions.aw + 4.0f))) * 50.0f;
        float jstar = ((1.7f * j) / ((0.007f * j) + 1.0f));
        float hueRadians = (3.1415927f * h) / 180.0f;
        float astar = mstar * ((float) Math.cos(hueRadians));
        float bstar = mstar * ((float) Math.sin(hueRadians));
        return new Cam16(h, c, j, q * viewingConditions.flRoot, m, s, jstar, astar, bstar);
    }

    public int toArgb(@NonNull ViewingConditions viewingConditions) {
        // alpha is forced to 0 when chroma or J is 0. This avoids dividing by sqrt(0) and leaves a
        // and b at 0.
        float alpha = (getChroma() == 0.0f || getLightness() == 0.0f) ? 0.0f : getChroma() / ((float) Math.sqrt(getLightness() / 100.0d));
        // The exponent 1.1111 is 1/0.9 and undoes the 0.9 power applied to t in the forward model.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d), 1.1111111111111112d);
        float hRad = (getHue() * 3.1415927f) / 180.0f;
        // Uses hue directly, without the below-20.14 shift of the forward model. Adding 360
        // degrees is a full turn, so the cosine is the same.
        float eHue = 0.25f * ((float) (Math.cos(2.0d + hRad) + 3.8d));
        float p1 = (((50000.0f / 13.0f) * eHue) * viewingConditions.nc) * viewingConditions.ncb;
        // Inverts the forward J formula, since (J/100)^(1/(c·z)) times aw recovers the achromatic
        // response.
        float pow = (float) Math.pow(getLightness() / 100.0d, (1.0d / viewingConditions.c) / viewingConditions.z);
        float p2 = viewingConditions.aw * pow;
        float p3 = p2 / viewingConditions.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        float gamma = ((((23.0f * (p3 + 0.305f)) * t) / (((23.0f * p1) + ((11.0f * t) * hCos)) + ((108.0f * t) * hSin)))) * 1.0f;
        float a = hCos * gamma;
        float b = hSin * gamma;
        // Solves for the three compressed cone responses from p3, a and b.
        float rA = (((460.0f * p3) + (451.0f * a)) + (288.0f * b)) / 1403.0f;
        float gA = (((460.0f * p3) - (891.0f * a)) - (261.0f * b)) / 1403.0f;
        float bA = (((460.0f * p3) - (220.0f * a)) - (6300.0f * b)) / 1403.0f;
        // Inverts the 0.42 compression, with 2.3809 equal to 1/0.42. When a response exceeds 400
        // the ratio goes negative and is clamped to 0.
        float rCBase = (float) Math.max(0.0d, (27.13d * Math.abs(rA)) / (400.0d - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * ((float) Math.pow(rCBase, 2.380952380952381d));
        float gCBase = (float) Math.max(0.0d, (27.13d * Math.abs(gA)) / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * ((float) Math.pow(gCBase, 2.380952380952381d));
        float bCBase = (float) Math.max(0.0d, (27.13d * Math.abs(bA)) / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * ((float) Math.pow(bCBase, 2.380952380952381d));
        // Undoes the rgbD scaling. coneToRgb then maps the result back to XYZ for
        // ColorSpace.fromXyz.
        float rF = rC / viewingConditions.rgbD()[0];
        float gF = gC / viewingConditions.rgbD()[1];
        float bF = bC / viewingConditions.rgbD()[2];
        float x = (ColorUtils.coneToRgb[0][0] * rF) + (ColorUtils.coneToRgb[0][1] * gF) + (ColorUtils.coneToRgb[0][2] * bF);
        float y = (ColorUtils.coneToRgb[1][0] * rF) + (ColorUtils.coneToRgb[1][1] * gF) + (ColorUtils.coneToRgb[1][2] * bF);
        float z = (ColorUtils.coneToRgb[2][0] * rF) + (ColorUtils.coneToRgb[2][1] * gF) + (ColorUtils.coneToRgb[2][2] * bF);
        return ColorSpace.fromXyz(x, y, z);
    }

    public Cam16(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jStar = jstar;
        this.aStar = astar;
        this.bStar = bstar;
    }

    @NonNull
    public static Cam16 fromInt(int argb) {
        return fromIntWithConditions(argb, ViewingConditions.DEFAULT);
    }

    @NonNull
    private static Cam16 fromJchDefault(float lightness, float chroma, float hue) {
        return fromJch(lightness, chroma, hue, ViewingConditions.DEFAULT);
    }

    public static int solveToInt(float hueDegrees, float chroma, float lightness) {
        return solveToIntWithConditions(hueDegrees, chroma, lightness, ViewingConditions.DEFAULT);
    }

    /**
     * Returns lstarToInt(lightness) when chroma is under 1, or when lightness rounds to 0 or less
     * or to 100 or more. Otherwise the hue is clamped, not wrapped, so 400 becomes 360. The full
     * chroma is tried first and returned at once if it works. If not, chroma is bisected between 0
     * and the request until the bracket is under 0.4. With chroma 48, a failure at 48 leads to a
     * try at 24, and success there raises the floor to 24 and tries 36.
     */
    public static int solveToIntWithConditions(float hueDegrees, float chroma, float lightness, @NonNull ViewingConditions viewingConditions) {
        if (!(chroma < 1.0d) && !(Math.round(lightness) <= 0.0d) && !(Math.round(lightness) >= 100.0d)) {
            float hueDegrees2 = hueDegrees < 0.0f ? 0.0f : Math.min(360.0f, hueDegrees);
            float high = chroma;
            float mid = chroma;
            float bestAnswer = 0.0f;
            Cam16 bestCam = null;
            boolean isFirstIteration = true;
            while (Math.abs(bestAnswer - high) >= 0.4f) {
                Cam16 possibleAnswer = findColor(hueDegrees2, mid, lightness);
                if (isFirstIteration) {
                    if (!(possibleAnswer != null)) {
                        isFirstIteration = false;
                        mid = ((high - bestAnswer) / 2.0f) + bestAnswer;
                    } else {
                        return possibleAnswer.toArgb(viewingConditions);
                    }
                } else {
                    if (possibleAnswer == null) {
                        high = mid;
                    } else {
                        bestAnswer = mid;
                        bestCam = possibleAnswer;
                    }
                    mid = ((high - bestAnswer) / 2.0f) + bestAnswer;
                }
            }
            // No chroma tried in the search worked, so this falls back to the same L* color that
            // the guard uses.
            if (bestCam == null) {
                return ColorUtils.lstarToInt(lightness);
            }
            return bestCam.toArgb(viewingConditions);
        }
        return ColorUtils.lstarToInt(lightness);
    }

    /**
     * Takes the Euclidean distance in J*, a* and b*, then compresses it as 1.41 times its 0.63
     * power. A raw distance of 1 gives 1.41, and 10 gives about 6.0.
     */
    public float distanceTo(@NonNull Cam16 other) {
        float dJ = getJstar() - other.getJstar();
        float dA = getAstar() - other.getAstar();
        float dB = getBstar() - other.getBstar();
        double dEPrime = Math.sqrt((dJ * dJ) + (dA * dA) + (dB * dB));
        double dE = 1.41d * Math.pow(dEPrime, 0.63d);
        return (float) dE;
    }

    public float getAstar() {
        return this.aStar;
    }

    public float getBstar() {
        return this.bStar;
    }

    public float getChroma() {
        return this.chroma;
    }

    public float getHue() {
        return this.hue;
    }

    public float getLightness() {
        return this.lightness;
    }

    public float getJstar() {
        return this.jStar;
    }

    public float getColorfulness() {
        return this.colorfulness;
    }

    public float getBrightness() {
        return this.brightness;
    }

    public float getSaturation() {
        return this.saturation;
    }

    public int toArgbDefault() {
        return toArgb(ViewingConditions.DEFAULT);
    }
}
