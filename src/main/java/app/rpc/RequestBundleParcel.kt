/*
 * Parcelable holder for one request Bundle, written in SafeParcel layout as field 1; CREATOR hands
 * the constructor to BundleParcelCreator for the reading side.
 */
package app.rpc

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

public class RequestBundleParcel public constructor(public val requestBundle: Bundle) : AbstractSafeParcelable() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 20293 为 SafeParcel 对象头标识
        val header = SafeParcelWriter.beginObjectHeader(parcel)

        SafeParcelWriter.writeBundle(parcel, 1, requestBundle, false)

        // The position returned by beginObjectHeader is needed here to fill in the object length,
        // so every field write must sit between these two calls.
        SafeParcelWriter.finishObjectHeader(parcel, header)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<RequestBundleParcel> = BundleParcelCreator(::RequestBundleParcel)
    }
}
