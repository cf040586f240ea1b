package app.network.adapter

import app.lists.HttpCall
import app.lists.HttpCallbackAdapter
import app.lists.HttpResponse
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException

/**
 * Resumes a continuation from several callback styles, passing a null successful body through
 * unchanged.
 */
class ContinuationResultCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback2, d5.j_2, HttpCallbackAdapter {

    override fun onFailure(call: HttpCall, throwable: IOException) {
        return continuation.resumeWith(ComposeHelpers.toFailure(throwable))
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val newResult = Bg.a_2(26, response)
        return continuation.B(newResult, response)
    }

    override fun onFailure(
        call: Call<Any?>,
        throwable: Throwable
    ) {
        return continuation.resumeWith(ComposeHelpers.toFailure(throwable))
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response2
    ) {
        if (!response.a.k()) {
            continuation.resumeWith(ComposeHelpers.toFailure(Fc.b_2(response)))
        } else {
            val result = response.b
            continuation.resumeWith(result)
        }
    }

    override fun a(e: Any?) {
        val error = e as e5.k_2
        // Resumes only while the continuation is still active, so a late result after cancellation
        // is dropped.
        if (continuation.w()) {
            continuation.resumeWith(ComposeHelpers.toFailure(error))
        }
    }

    override fun b(result: Any?) {
        val feed = result as d5.B_2
        if (continuation.w()) {
            continuation.resumeWith(feed)
        }
    }
}
