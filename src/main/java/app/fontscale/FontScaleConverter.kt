/*
 * Wraps two equal-length float tables, sp inputs and matching dp outputs, as a Compose font scale
 * converter. Each conversion builds a FontScaleConverterTable from the two arrays and delegates to
 * it. Equality, hashing and the text form all use the array contents, not array identity.
 */
package app.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/**
 * Converts font sizes between scalable pixels and density-independent pixels using two
 * matching value tables.
 */
public class FontScaleConverter(
    public val fromSpValues: FloatArray,
    public val toDpValues: FloatArray,
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    init {
        // Mismatched or empty tables fail here with IllegalArgumentException, so every instance
        // holds at least one sp/dp pair.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null) {
            return false
        }

        if (other !is FontScaleConverter) {
            return false
        }

        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        // Both content hashes are mixed with 31, so instances that equals finds content-equal also
        // hash alike.
        result = result * 31 + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            '}'
    }

    override fun convertDpToSp(dp: Float): Float {
        return FontScaleConverterTable(fromSpValues, toDpValues).convertDpToSp(dp)
    }

    override fun convertSpToDp(sp: Float): Float {
        return FontScaleConverterTable(fromSpValues, toDpValues).convertSpToDp(sp)
    }

    public companion object
}
