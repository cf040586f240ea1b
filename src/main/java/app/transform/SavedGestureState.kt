/*
 * Parcelable gesture snapshot: offset, zoom and centroid are written first, then an int flag, then
 * the nested ContentPositionInfo only when the flag is 1.
 */
package app.transform

import android.os.Parcel
import android.os.Parcelable

data class SavedGestureState(
    val userOffset: Long,
    val userZoom: Float,
    val centroid: Long,
    val contentPositionInfo: ContentPositionInfo?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userOffset)
        out.writeFloat(userZoom)
        out.writeLong(centroid)
        // The flag tells ParcelCreator whether nested fields follow.
        when (contentPositionInfo) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                contentPositionInfo.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator<SavedGestureState>(1)
    }
}
