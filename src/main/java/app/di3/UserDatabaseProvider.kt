package app.di3

import android.content.Context
import com.google.android.gms.internal.play_billing.q0_2
import grok.model.GrokUserId

/**
 * Opens the per-user store for the held context and user id.
 */
class UserDatabaseProvider(
    private val context: ne.b_2,
    private val userId: ne.b_2,
) : ne.c_2<Any> {
    override fun get(): Any {
        // Both casts throw if the held values are not a Context and a GrokUserId.
        return q0_2.S(
            context = context.a as Context,
            userId = userId.a as GrokUserId,
        )
    }

    companion object
}
