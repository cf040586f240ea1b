package app.rpc

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Same layout as the other request parcels, a Bundle in field 1, but read back through CREATOR
 * factory index 19.
 */
public class RequestBundleParcelV3 public constructor(public val requestBundle: Bundle) : O9.a_2() {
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
        public val CREATOR: Parcelable.Creator<RequestBundleParcelV3> = C1.a_2(19) as Parcelable.Creator<RequestBundleParcelV3>
    }
}
