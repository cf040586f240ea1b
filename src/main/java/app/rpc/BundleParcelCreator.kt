/*
 * A Parcelable creator that scans a SafeParcel object's fields up to the object's end and keeps
 * the last field-1 Bundle it finds.
 */
package app.rpc

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * Reads back a SafeParcel object whose field 1 is a Bundle (as the bundle parcels here write it)
 * and wraps it with [create]; other fields are skipped.
 */
internal class BundleParcelCreator<T>(private val create: (Bundle) -> T) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        // Returns the position where this object ends, which bounds the loop.
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var bundle: Bundle? = null
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            if (SafeParcelReader.getFieldId(header) == 1) bundle = SafeParcelReader.createBundle(parcel, header)
            else SafeParcelReader.skipUnknownField(parcel, header)
        }
        // Fails the read if parsing did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end)
        // A missing field 1 yields an empty Bundle, so create never receives null.
        return create(bundle ?: Bundle())
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any?>(size) as Array<T>
}
