/*
 * Bridges a Retrofit callback and a Play services Task listener to a cancellable coroutine
 * continuation, resuming it with the body or task result, or with an error. HTTP error statuses
 * become HttpException. A successful response without a body becomes a KotlinNullPointerException
 * that names the service method, since the caller expects a non-null value.
 */
package app.network.adapter

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class ContinuationCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback<Any?>, OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val e = task.exception
        // The exception is checked first, so a failed task resumes with its error before the
        // canceled flag is read.
        if (e != null) {
            continuation.resumeWith(Result.failure(e))
            return
        }
        if (task.isCanceled) {
            // Cancelling with no cause makes the waiting coroutine throw CancellationException.
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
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
        // Status codes outside 200 to 299 resume with an HttpException that carries the response.
        if (!response.isSuccessful) {
            continuation.resumeWith(Result.failure(HttpException(response)))
        } else {
            val responseBody: Any? = response.body()
            if (responseBody == null) {
                // A null body is an error here because the declared body type is non-null.
                val request = call.request()
                // Retrofit tags each request with an Invocation, which names the service interface
                // and method; if the tag is missing, this line throws.
                val tag = request.tag(Invocation::class.java)!!
                val errorMessage = StringBuilder("Response from ")
                    .append(tag.service().name)
                    .append('.')
                    .append(tag.method().name)
                    .append(" was null but response body type was declared as non-null")
                    .toString()
                continuation.resumeWith(Result.failure(KotlinNullPointerException(errorMessage)))
            } else {
                continuation.resumeWith(Result.success(responseBody))
            }
        }
    }
}
