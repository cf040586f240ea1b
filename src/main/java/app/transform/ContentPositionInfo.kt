/*
 * Parcelable value of three longs, written in a fixed order that the shared creator reads back
 * with kind 0.
 */
package app.transform

import android.os.Parcel
import android.os.Parcelable

data class ContentPositionInfo(
    val viewportSize: Long,
    val contentOffsetAtViewportCenter: Long,
    val finalZoomFactor: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in ParcelCreator, or the values come back
     * swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(viewportSize)
        out.writeLong(contentOffsetAtViewportCenter)
        out.writeLong(finalZoomFactor)
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator<ContentPositionInfo>(0)
    }
}
