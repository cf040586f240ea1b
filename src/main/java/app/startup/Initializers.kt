package app.startup

import javax.inject.Provider

/** The retained graph's eager initializers: NavEffectHandler calls get() on each once, right after building the graph. */
class Initializers(val items: Set<Provider<*>>)
