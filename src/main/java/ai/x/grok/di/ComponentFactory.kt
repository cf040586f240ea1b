/*
 * Lets the app's dependency graph build chosen activities and services in place of the framework's
 * default reflective creation. When the Application is instantiated as GrokApplication, the
 * factory fills two static maps, keyed by class, with providers from the AppComponent. Later
 * activity and service requests look up the named class in those maps and fall back to the default
 * creation when it is absent. The Application must be instantiated before any activity or service,
 * because the maps are only set there.
 */
package ai.x.grok.di

import ai.x.grok.GrokApplication
import ai.x.grok.auth.GrokAuthenticatorService
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import androidx.core.app.AppComponentFactory
import app.di.AppComponent
import javax.inject.Provider
import logging.LogLevel
import logging.LoggedException
import logging.Logger

class ComponentFactory : AppComponentFactory() {
    override fun instantiateApplicationCompat(cl: ClassLoader, className: String): Application =
        super.instantiateApplicationCompat(cl, className).apply {
            if (this is GrokApplication) {
                val appComponent = component() as AppComponent
                // Only GrokActivity comes from the graph, so every other activity class reaches
                // super.instantiateActivityCompat.
                activityProviders = mapOf(GrokActivity::class.java to appComponent.grokActivity)
                serviceProviders = mapOf(
                    GrokGeneratedVideoDownloadService::class.java to appComponent.grokGeneratedVideoDownloadService,
                    GrokAuthenticatorService::class.java to appComponent.grokAuthenticatorService,
                )
            } else {
                val message = "ComponentFactory: instantiateApplicationCompat: app is not GrokApplication ($className)"
                val error = LoggedException(Logger.format(message, null), null)
                Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }
                    .forEach { it.error(message, error, null) }
            }
        }

    override fun instantiateActivityCompat(cl: ClassLoader, className: String, intent: Intent?): Activity =
        getInstance(cl, className, activityProviders)
            ?: super.instantiateActivityCompat(cl, className, intent)
    override fun instantiateServiceCompat(cl: ClassLoader, className: String, intent: Intent?): Service =
        getInstance(cl, className, serviceProviders)
            ?: super.instantiateServiceCompat(cl, className, intent)

    /**
     * Loads the named class without initializing it and narrows it to T. asSubclass throws
     * ClassCastException for a class that is not a T. A class missing from the map gives null,
     * which sends the caller to the default creation. The provider's result is cast to T
     * unchecked.
     */
    private inline fun <reified T> getInstance(
        cl: ClassLoader,
        className: String,
        map: Map<Class<out T>, Provider<*>>,
    ): T? =
        map[Class.forName(className, false, cl).asSubclass(T::class.java)]?.let { it.get() as T }

    companion object {
        /**
         * These maps are kept in the companion so they persist between the factory's calls. They
         * are assigned only in instantiateApplicationCompat.
         */
        private lateinit var activityProviders: Map<Class<out Activity>, Provider<*>>
        private lateinit var serviceProviders: Map<Class<out Service>, Provider<*>>
    }
}
