package app.rpc

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Carries a response Bundle in field 1; CREATOR factory index 20 reads it back, so the index must
 * stay paired.
 */
public class ResponseBundleParcelV2 public constructor(public val responseBundle: Bundle) : O9.a_2() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 20293 为 SafeParcel 对象头标识
        val header = uf.f_2.H(parcel, 20293)

        // Field number 1 must match what the CREATOR reads back, or the bundle is lost on
        // unparcel.
        uf.f_2.x(parcel, 1, responseBundle)

        uf.f_2.I(parcel, header)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<ResponseBundleParcelV2> = C1.a_2(20) as Parcelable.Creator<ResponseBundleParcelV2>
    }
}
