/*
 * Rebuilds the three saved-state classes from a parcel, choosing by the kind each CREATOR passes:
 * 0 ContentPositionInfo, 1 SavedGestureState, any other SavedZoomableState. Each branch reads
 * fields in the order the matching writeToParcel wrote them, and nested objects go through the
 * nested class's CREATOR.
 */
package app.transform

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        return when (kind) {
            0 -> {
                ContentPositionInfo(
                    viewportSize = parcel.readLong(),
                    contentOffsetAtViewportCenter = parcel.readLong(),
                    finalZoomFactor = parcel.readLong()
                ) as T
            }

            1 -> {
                SavedGestureState(
                    userOffset = parcel.readLong(),
                    userZoom = parcel.readFloat(),
                    centroid = parcel.readLong(),
                    contentPositionInfo = parcel.readInt().let { flag: Int ->
                        when (flag) {
                            // An int flag precedes each optional object: 0 means null with nothing
                            // after it, any other value means the object's fields follow directly.
                            0 -> null
                            else -> ContentPositionInfo.CREATOR.createFromParcel(parcel)
                        }
                    }
                ) as T
            }

            else -> {
                // Every kind other than 0 and 1 lands here; the boolean comes as an int where
                // nonzero is true.
                SavedZoomableState(
                    autoApplyTransformations = parcel.readInt().let { flag: Int ->
                        flag != 0
                    },
                    gestureState = parcel.readInt().let { flag: Int ->
                        when (flag) {
                            0 -> null
                            else -> SavedGestureState.CREATOR.createFromParcel(parcel)
                        }
                    }
                ) as T
            }
        }
    }

    /**
     * Gives a typed array of nulls for the class matching kind, cast to Array<T?>.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            0 -> arrayOfNulls<ContentPositionInfo>(size = size) as Array<T?>
            1 -> arrayOfNulls<SavedGestureState>(size = size) as Array<T?>
            else -> arrayOfNulls<SavedZoomableState>(size = size) as Array<T?>
        }
    }
}
