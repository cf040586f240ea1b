/*
 * Resumes a cancellable continuation from OkHttp, Retrofit or Credential Manager callbacks. Unlike
 * ContinuationCallback, it passes a successful Retrofit body on even when it is null. Credential
 * results resume only while the continuation is active, so a result that arrives after completion
 * or cancellation is dropped.
 */
package app.network.adapter

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.internal.closeQuietly
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class ContinuationResultCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback<Any?>, CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, okhttp3.Callback {

    override fun onFailure(call: okhttp3.Call, throwable: IOException) {
        return continuation.resumeWith(Result.failure(throwable))
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // If the continuation is already cancelled, the cancellation handler closes the response
        // so its body is not left open.
        return continuation.resume(response) { response.closeQuietly() }
    }

    override fun onFailure(
        call: Call<Any?>,
        throwable: Throwable
    ) {
        return continuation.resumeWith(Result.failure(throwable))
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>
    ) {
        if (!response.isSuccessful) {
            // Status codes outside 200 to 299 resume with an HttpException; a successful null body
            // is passed on as null.
            continuation.resumeWith(Result.failure(HttpException(response)))
        } else {
            val result = response.body()
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onError(e: GetCredentialException) {
        val error = e
        // The active check skips resuming a continuation that has already completed or been
        // cancelled.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: GetCredentialResponse) {
        val feed = result
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(feed))
        }
    }
}
