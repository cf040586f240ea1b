package app.network.adapter

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a cancellable continuation from either a task result or a call callback, where the body
 * is declared non-null.
 */
class ContinuationCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback2, ta.c_2 {

    override fun f(task: ta.h_2) {
        val e = task.f()
        if (e != null) {
            continuation.resumeWith(ComposeHelpers.toFailure(e))
            return
        }
        // A cancelled task resumes with null rather than with a value or a failure.
        if ((task as ta.p).d) {
            continuation.k(null)
        } else {
            continuation.resumeWith(task.g())
        }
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
        // An unsuccessful status becomes a failure built from the whole response, even when a body
        // is present.
        if (!response.a.k()) {
            continuation.resumeWith(ComposeHelpers.toFailure(Fc.b_2(response)))
        } else {
            val responseBody: Any? = response.b
            if (responseBody == null) {
                // A null body is an error here because the declared body type is non-null.
                val request = call.request()
                // The request is expected to carry this tag; if it is missing, the non-null
                // assertion throws here instead of resuming.
                val tag = (request.e.get(ErrorResponseCompanion::class.java) as ErrorResponseCompanion?)!!
                val errorMessage = StringBuilder("Response from ")
                    .append(tag.a.name)
                    .append('.')
                    .append(tag.c.name)
                    .append(" was null but response body type was declared as non-null")
                    .toString()
                continuation.resumeWith(ComposeHelpers.toFailure(pf.h_2(errorMessage)))
            } else {
                continuation.resumeWith(responseBody)
            }
        }
    }
}
