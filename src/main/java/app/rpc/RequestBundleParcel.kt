package app.rpc

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a request Bundle as field 1 of a SafeParcel-style object; the CREATOR factory index 16
 * selects its reader.
 */
public class RequestBundleParcel public constructor(public val requestBundle: Bundle) : O9.a_2() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 20293 为 SafeParcel 对象头标识
        val header = uf.f_2.H(parcel, 20293)

        // Field number 1 must match what the CREATOR reads back, or the bundle is lost on
        // unparcel.
        uf.f_2.x(parcel, 1, requestBundle)

        uf.f_2.I(parcel, header)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<RequestBundleParcel> = C1.a_2(16) as Parcelable.Creator<RequestBundleParcel>
    }
}
