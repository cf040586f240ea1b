/*
 * Parcelable holder for one request Bundle, written as SafeParcel field 1 inside an object header;
 * CREATOR passes this constructor to BundleParcelCreator to rebuild it.
 */
package app.rpc

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

public class RequestBundleParcelV2 public constructor(public val requestBundle: Bundle) : AbstractSafeParcelable() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 20293 为 SafeParcel 对象头标识
        val header = SafeParcelWriter.beginObjectHeader(parcel)

        SafeParcelWriter.writeBundle(parcel, 1, requestBundle, false)

        // finishObjectHeader uses the start position from beginObjectHeader to record the length,
        // so new fields must be written before this call.
        SafeParcelWriter.finishObjectHeader(parcel, header)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<RequestBundleParcelV2> = BundleParcelCreator(::RequestBundleParcelV2)
    }
}
