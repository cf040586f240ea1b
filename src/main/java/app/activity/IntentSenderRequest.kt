package app.activity

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * Defines the [IntentSender] to be started as well as additional
 * information about the [Intent] to be started.
 *
 * @property sender The [IntentSender] to be started.
 * @property intent Any additional intent information to fill into
 * the sent intent.
 */
public class IntentSenderRequest(
    public val sender: IntentSender,
    public val intent: Intent?,
    public val requestCode: Int,
    public val flags: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: sender, intent, request code, flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(intent, flags)
        parcel.writeInt(requestCode)
        // this.flags is the stored field; plain flags would be the parcel write flags.
        parcel.writeInt(this.flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            object : Parcelable.Creator<IntentSenderRequest> {
                // The sender must be present or the non-null assertion throws; the intent may be
                // null.
                override fun createFromParcel(parcel: Parcel): IntentSenderRequest {
                    return IntentSenderRequest(
                        sender = parcel.readParcelable(this::class.java.classLoader)!!,
                        intent = parcel.readParcelable(this::class.java.classLoader),
                        requestCode = parcel.readInt(),
                        flags = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<IntentSenderRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
