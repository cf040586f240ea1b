package ai.x.grok

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppComponent
import logging.LogcatSink
import logging.Logger

/**
 * The app's Application. It holds the app-wide graph, built on first use: ComponentFactory reads it in
 * instantiateApplicationCompat, before onCreate, to supply GrokActivity.
 */
class GrokApplication : Application() {
    private val component: AppComponent by lazy { AppComponent(this) }

    fun component(): AppComponent = component

    override fun onCreate() {
        super.onCreate()
        Logger.sinks["logcat"] = LogcatSink()
        ProcessLifecycleOwner.get().lifecycle.addObserver(component().appLifecycle.get())
    }
}
