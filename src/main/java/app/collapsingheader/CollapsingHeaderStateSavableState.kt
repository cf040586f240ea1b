/*
 * A parcelable snapshot of a header's height, bounds and scrollability. writeToParcel and CREATOR
 * must keep the same field order: height, minHeight, maxHeight, then the flag written as 1 or 0
 * and read back as nonzero.
 */
package app.collapsingheader

import android.os.Parcelable
import android.os.Parcel

internal data class CollapsingHeaderStateSavableState(
    val height: Int,
    val minHeight: Int,
    val maxHeight: Int,
    val isScrollable: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(height)
        dest.writeInt(minHeight)
        dest.writeInt(maxHeight)
        dest.writeInt(if (isScrollable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollapsingHeaderStateSavableState> {
            override fun createFromParcel(source: Parcel) = CollapsingHeaderStateSavableState(
                source.readInt(), source.readInt(), source.readInt(), source.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<CollapsingHeaderStateSavableState>(size)
        }
    }
}
