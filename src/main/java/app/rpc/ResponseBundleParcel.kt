/*
 * Parcelable holder for one response Bundle, written as SafeParcel field 1; CREATOR passes the
 * constructor to BundleParcelCreator for the reading side.
 */
package app.rpc

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

public class ResponseBundleParcel public constructor(public val responseBundle: Bundle) : AbstractSafeParcelable() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 20293 为 SafeParcel 对象头标识
        val header = SafeParcelWriter.beginObjectHeader(parcel)

        SafeParcelWriter.writeBundle(parcel, 1, responseBundle, false)

        // Uses the position returned by beginObjectHeader to fill in the object length, so every
        // field write has to come before this call.
        SafeParcelWriter.finishObjectHeader(parcel, header)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<ResponseBundleParcel> = BundleParcelCreator(::ResponseBundleParcel)
    }
}
