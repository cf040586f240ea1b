/*
 * Converts packed ARGB colors into an appearance record under the CAM16 model (hue, chroma,
 * lightness and derived uniform-space values) and converts records back. fromArgb linearizes each
 * channel, maps it through XYZ into cone space under the default viewing conditions, then
 * compresses and mixes the cone responses into opponent axes and perceptual values. fromJch builds
 * a record straight from lightness, chroma and hue using the same derived formulas. toXyz runs the
 * inverse chain under caller-supplied viewing conditions and hands the resulting XYZ to
 * XyzColor.toArgb. Records are immutable once built.
 */
package cam16;

import android.graphics.Color;

import colors.XyzColor;

public final class CamColor {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Holds 1.7J/(0.007J+1) rather than a separate brightness term; for J=50 that is 85/1.35,
     * about 62.96.
     */
    public final float brightness;
    /**
     * This and yellowBlue hold the log-compressed colorfulness projected on the hue angle, not the
     * raw opponent axes a and b.
     */
    public final float redGreen;
    public final float yellowBlue;

    public CamColor(float hue, float chroma, float lightness, float brightness, float redGreen, float yellowBlue) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.redGreen = redGreen;
        this.yellowBlue = yellowBlue;
    }

    public static CamColor fromArgb(int i) {
        // Always uses the default conditions; only toXyz lets the caller choose them.
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float g = ColorMath.linearized(Color.red(i));
        float g2 = ColorMath.linearized(Color.green(i));
        float g3 = ColorMath.linearized(Color.blue(i));
        // linear sRGB to XYZ
        float[][] srgbToXyz = ColorMath.SRGB_TO_XYZ;
        // Each matrix row is applied as a dot product with the three linear channels; the cone
        // step below repeats the same pattern.
        float[] xRow = srgbToXyz[0];
        float xPartial = xRow[0] * g;
        float xPartial2 = xRow[1] * g2 + xPartial;
        float x = xRow[2] * g3 + xPartial2;
        float[] yRow = srgbToXyz[1];
        float yPartial = yRow[0] * g;
        float yPartial2 = yRow[1] * g2 + yPartial;
        float y = yRow[2] * g3 + yPartial2;
        float[] zRow = srgbToXyz[2];
        float zPartial = g * zRow[0];
        float zPartial2 = g2 * zRow[1] + zPartial;
        float z = g3 * zRow[2] + zPartial2;
        // XYZ to cone responses
        float[][] xyzToCam = ColorMath.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCam[0];
        float rPartial = rRow[0] * x;
        float rPartial2 = rRow[1] * y + rPartial;
        float rC = rRow[2] * z + rPartial2;
        float[] gRow = xyzToCam[1];
        float gPartial = gRow[0] * x;
        float gPartial2 = gRow[1] * y + gPartial;
        float gC = gRow[2] * z + gPartial2;
        float[] bRow = xyzToCam[2];
        float bPartial = x * bRow[0];
        float bPartial2 = y * bRow[1] + bPartial;
        float bC = z * bRow[2] + bPartial2;
        // Per-channel adaptation factors; toXyz divides by the same values to undo this.
        float[] rgbD = viewingConditions.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float abs = Math.abs(rD);
        float fl = viewingConditions.fl;
        // The magnitude is compressed and the sign reapplied afterwards, because pow with a
        // negative base and a fractional exponent yields NaN.
        float rAF = (float) Math.pow(abs * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double d = bA;
        float a = (float) (gA * -12.0 + rA * 11.0 + d) / 11.0F;
        float b = (float) (rA + gA - d * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // Hue is kept in degrees within [0, 360); an atan2 result of -90 becomes 270.
        float atan = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (atan < 0.0F) {
            atan += 360.0F;
        } else if (atan >= 360.0F) {
            atan -= 360.0F;
        }
        float hueRadians = 3.1415927F * atan / 180.0F;
        float ac = p2 * viewingConditions.nbb;
        float aw = viewingConditions.aw;
        float surround = viewingConditions.surroundFactor;
        // When the scaled achromatic response equals aw, the power is 1 and J is exactly 100.
        float j = (float) Math.pow(ac / aw, viewingConditions.z * surround) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        float t = (float) (Math.cos((atan < 20.14 ? 360.0F + atan : atan) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // For a gray input a and b are 0, so t, chroma and the compressed colorfulness all come
        // out 0.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt(alpha * surround / awPlus4);
        // 43.85965 is about 1/0.0228, so the log term uses the same constant inside and out;
        // fromJch repeats it.
        float log = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        double d5 = hueRadians;
        float astar = log * (float) Math.cos(d5);
        float bstar = log * (float) Math.sin(d5);
        return new CamColor(atan, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Stores j, c and h unchanged (a hue of 370 is not wrapped) and derives the remaining fields
     * with the same formulas fromArgb uses, with c standing in for chroma.
     */
    public static CamColor fromJch(float j, float c, float h) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float surround = viewingConditions.surroundFactor;
        double jFraction = j / 100.0;
        Math.sqrt(jFraction);
        float awPlus4 = viewingConditions.aw + 4.0F;
        float f = viewingConditions.flRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jFraction) * viewingConditions.surroundFactor / awPlus4);
        float log = (float) Math.log(f * 0.0228 + 1.0) * 43.85965F;
        double d2 = 3.1415927F * h / 180.0F;
        float cos = log * (float) Math.cos(d2);
        float sin = log * (float) Math.sin(d2);
        return new CamColor(h, c, j, 1.7F * j / (0.007F * j + 1.0F), cos, sin);
    }

    // Converts back to a packed color under the given viewing conditions.
    public final int toXyz(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        double d;
        float alpha;
        // Zero chroma or lightness skips the division by sqrt(J/100); alpha 0 then makes t and
        // gamma 0, so a and b vanish and only the achromatic part drives the cones.
        if (chroma != 0.0 && (d = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(d / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Inverts the chroma relation; 1.111 is 1/0.9, undoing the 0.9 power on t.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverse of the lightness formula: ac = aw*(J/100)^(1/(c*z)), so J=100 gives ac equal to
        // aw.
        float jRoot = (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.surroundFactor / viewingConditions.z);
        float ac = viewingConditions.aw * jRoot;
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float sin = (float) Math.sin(hueRadians);
        float cos = (float) Math.cos(hueRadians);
        // Solves for the scale gamma such that a = gamma*cos and b = gamma*sin satisfy the t
        // relation for this hue.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * sin + (11.0F * t * cos + p1 * 23.0F));
        float a = cos * gamma;
        float b = gamma * sin;
        float p2Scaled = p2 * 460.0F;
        // Inverts the opponent mixing, recovering the three compressed cone responses from p2, a
        // and b.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Undoes the 400x/(x+27.13) compression; when |rA| exceeds 400 the quotient is negative
        // and is clamped to 0. 2.38 is 1/0.42.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        float flScale = 100.0F / viewingConditions.fl;
        float rC = signum * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD reverses the adaptation scaling before the cone-to-XYZ matrix.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] camToXyz = ColorMath.CAM16RGB_TO_XYZ;
        float[] xRow = camToXyz[0];
        float xPartial = xRow[0] * rF;
        float xPartial2 = xRow[1] * gF + xPartial;
        float x = xRow[2] * bF + xPartial2;
        float[] yRow = camToXyz[1];
        float yPartial = yRow[0] * rF;
        float yPartial2 = yRow[1] * gF + yPartial;
        float y = yRow[2] * bF + yPartial2;
        float[] zRow = camToXyz[2];
        float zPartial = rF * zRow[0];
        float zPartial2 = gF * zRow[1] + zPartial;
        return XyzColor.toArgb(x, y, bF * zRow[2] + zPartial2);
    }
}
