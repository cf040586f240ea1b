/*
 * An Application that builds its dependency graph on first use and gives WorkManager a worker
 * factory drawn from it. On create it sets up logging and a process lifecycle observer.
 */
package ai.x.grok

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.di.AppComponent
import app.worker.GrokWorkerFactory
import logging.LogcatSink
import logging.Logger

/**
 * The app's Application. It holds the app-wide graph, built on first use: ComponentFactory reads it in
 * instantiateApplicationCompat, before onCreate, to supply GrokActivity. WorkManager takes its configuration from it:
 * workers are built by GrokWorkerFactory with the user's graph.
 */
class GrokApplication : Application(), Configuration.Provider {
    /**
     * by lazy is synchronized by default, so concurrent first callers share one graph.
     */
    private val component: AppComponent by lazy { AppComponent(this) }

    fun component(): AppComponent = component

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(GrokWorkerFactory(component().userComponentHolder)).build()

    override fun onCreate() {
        super.onCreate()
        Logger.sinks["logcat"] = LogcatSink()
        // The process lifecycle reports the whole app entering and leaving the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(component().appLifecycle.get())
    }
}
