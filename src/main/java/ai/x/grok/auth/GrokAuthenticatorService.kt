/*
 * Returns the injected authenticator's binder on each bind and logs the bind at debug level. If
 * the authenticator was never set, it logs an error and returns null.
 */
package ai.x.grok.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder
import logging.LogLevel
import logging.LoggedException
import logging.Logger

class GrokAuthenticatorService : Service() {

    /**
     * This is set from outside after construction. Reading it before then throws
     * UninitializedPropertyAccessException, which onBind catches.
     */
    lateinit var authenticator: GrokAuthenticator

    override fun onBind(intent: Intent?): IBinder? {
        return try {
            Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.debug(null, "GrokAuthenticator onBind", null) }
            authenticator.iBinder
        } catch (e: UninitializedPropertyAccessException) {
            val error = LoggedException(Logger.format(null, "GrokAuthenticator was not injected"), e)
            Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }
                .forEach { it.error(null, error, "GrokAuthenticator was not injected") }
            return null
        }
    }
}
