package observers

import app.startup.Initializers
import dagger.internal.Factory
import javax.inject.Provider

/** The retained graph's activity observers (RootComponent.activityObservers) as its initializers: the observer set's providers. */
class ActivityObserversProvider(
    private val observerSet: Provider<out Set<Any>>,
    private val kind: Int,
) : Factory<Initializers> {
    override fun get(): Initializers = Initializers(observerSet.get().mapTo(LinkedHashSet()) { it as Provider<*> })
}
