/*
 * Completion handler that cancels the wrapped Retrofit call whenever it is invoked, whatever the
 * throwable, null or not, and whatever the kind.
 */
package app.network.adapter

import kotlin.jvm.internal.Lambda
import retrofit2.Call

class CancelOnCompletion(
    val call: Call<*>,
    val kind: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        when (this.kind) {
            0 -> this.call.cancel()
            else -> this.call.cancel()
        }
    }
}
