/*
 * Carries an activity launch's result code and optional data Intent across a Parcel. writeToParcel
 * writes the code, then a 0 or 1 presence flag, then the Intent only when it is present. CREATOR
 * reads the same fields in the same order, so the writer and the reader must change together.
 * toString names the two standard codes through resultCodeToString and prints any other code as
 * its number.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Result code and optional data [Intent] of an activity launch, as a
 * parcelable class.
 *
 * @param resultCode An [Activity]'s result code: [Activity.RESULT_OK],
 * [Activity.RESULT_CANCELED] or any custom values starting at
 * [Activity.RESULT_FIRST_USER]
 * @param data The [Intent] returned with the result, if any.
 */
public class ActivityResult(
    public val resultCode: Int,
    public val data: Intent?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActivityResult{" +
                "resultCode=" + resultCodeToString(resultCode) +
                ", data=" + data +
                '}'
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resultCode)
        // A null Intent writes nothing after this flag, so the reader needs the flag to know
        // whether Intent data follows.
        parcel.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(parcel, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> =
            object : Parcelable.Creator<ActivityResult> {
                override fun createFromParcel(parcel: Parcel): ActivityResult {
                    val resultCode = parcel.readInt()
                    // Any value other than 1 is read as "no data".
                    val hasData = parcel.readInt() == 1
                    return ActivityResult(
                        resultCode = resultCode,
                        data = if (hasData) {
                            Intent.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<ActivityResult?> {
                    return arrayOfNulls(size)
                }
            }

        public fun resultCodeToString(resultCode: Int): String {
            // Codes other than OK (-1) and CANCELED (0) print as plain numbers, so
            // RESULT_FIRST_USER (1) shows as "1".
            return when (resultCode) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> resultCode.toString()
            }
        }
    }
}
