/*
 * Receives credential results over Binder and hands them to a single CredentialCallback.
 * onTransact checks the interface token, reads a Status and an optional response for the
 * transaction code, rejects parcels with unread bytes, then calls the matching on...Result method.
 * Each of those methods accepts only one callbackType (1 for prepare, 2 for get, 0 for create) and
 * otherwise throws UnsupportedOperationException. A stub therefore serves exactly one kind of
 * request.
 */
package miretra

import android.os.BadParcelableException
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.play_billing.q0_2
import ba.ClearCredentialsResponse
import ba.CreateCredentialResponse
import ba.GetCredentialResponse
import ba.PrepareCredentialResponse
import ba.RevokeResponse
import ka.ParcelHelpers
import ta.CredentialCallback

class IdentityCredentialCallbackStub(
  private val callback: CredentialCallback<*>,
  private val callbackType: Int,
) : Binder(), IIdentityCredentialCallbacks, IInterface {
  init {
    // Registers this object under the descriptor, so local callers get it back from
    // queryLocalInterface and enforceInterface checks incoming tokens against the same string.
    attachInterface(this, "com.google.android.gms.miretra.internal.IIdentityCredentialCallbacks")
  }

  override fun asBinder(): IBinder = this

  override fun onTransact(
    code: Int,
    data: Parcel,
    reply: Parcel?,
    flags: Int,
  ): Boolean {
    // Codes up to 0xffffff are app transactions and must carry the interface token; higher codes
    // are system transactions left to Binder, and unknown ones fall through to false.
    if (code <= 0xffffff) {
      data.enforceInterface(interfaceDescriptor)
    } else if (super.onTransact(code, data, reply, flags)) return true

    return when (code) {
      1 -> {
        val status = ParcelHelpers.readParcelable(data, Status.CREATOR)
        val response = ParcelHelpers.readParcelable(data, PrepareCredentialResponse.CREATOR)
        data.enforceFullyConsumed()
        onPrepareResult(status!!, response)
        true
      }

      2 -> {
        val status = ParcelHelpers.readParcelable(data, Status.CREATOR)
        val response = ParcelHelpers.readParcelable(data, GetCredentialResponse.CREATOR)
        data.enforceFullyConsumed()
        onGetCredentialResult(status!!, response)
        true
      }

      3 -> {
        val status = ParcelHelpers.readParcelable(data, Status.CREATOR)
        val response = ParcelHelpers.readParcelable(data, CreateCredentialResponse.CREATOR)
        data.enforceFullyConsumed()
        onCreateCredentialResult(status!!, response)
        true
      }

      // Codes 4 and 5 still read and check the whole parcel before throwing.
      4 -> {
        ParcelHelpers.readParcelable(data, Status.CREATOR)
        ParcelHelpers.readParcelable(data, ClearCredentialsResponse.CREATOR)
        data.enforceFullyConsumed()
        // Clearing credentials is not supported by this callback.
        throw UnsupportedOperationException()
      }

      5 -> {
        ParcelHelpers.readParcelable(data, Status.CREATOR)
        ParcelHelpers.readParcelable(data, RevokeResponse.CREATOR)
        data.enforceFullyConsumed()
        // Revoking is not supported by this callback.
        throw UnsupportedOperationException()
      }

      else -> false
    }
  }

  override fun onPrepareResult(
    status: Status,
    response: PrepareCredentialResponse?,
  ) {
    when (callbackType) {
      // Any other callbackType, such as 0 or 2, means this stub was built for a different request
      // and throws.
      1 -> q0_2.V(status, response, callback)

      else -> throw UnsupportedOperationException()
    }
  }

  override fun onGetCredentialResult(
    status: Status,
    response: GetCredentialResponse?,
  ) {
    when (callbackType) {
      2 -> q0_2.V(status, response, callback)

      else -> throw UnsupportedOperationException()
    }
  }

  override fun onCreateCredentialResult(
    status: Status,
    response: CreateCredentialResponse?,
  ) {
    when (callbackType) {
      0 -> q0_2.V(status, response, callback)

      else -> throw UnsupportedOperationException()
    }
  }

  companion object {

    /**
     * Throws when bytes remain after the expected fields, for example when the sender wrote more
     * fields than this side reads.
     */
    fun Parcel.enforceFullyConsumed() {
      val remaining = dataAvail()
      if (remaining > 0) {
        throw BadParcelableException(
          "Parcel data not fully consumed, unread size: $remaining",
        )
      }
    }
  }
}
