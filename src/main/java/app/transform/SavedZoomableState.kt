/*
 * Top-level saved state: the boolean is written as an int, 1 or 0, then the gesture state behind
 * the same null flag that ParcelCreator's last branch reads.
 */
package app.transform

import android.os.Parcel
import android.os.Parcelable

data class SavedZoomableState(
    val autoApplyTransformations: Boolean,
    val gestureState: SavedGestureState?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (autoApplyTransformations) 1 else 0)
        when (gestureState) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                gestureState.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator<SavedZoomableState>(2)
    }
}
