package app.state

/**
 * Singleton object. Single public method: create(lifecycle, registrar, savedState, backHandler)
 */
object ViewModelStore {

    /**
     * Always builds a kind 0 owner; null keepers are created there.
     */
    fun create(
        lifecycle: c9.d_2,
        registrar: e9.f_2?,
        savedState: b9.a_2?,
        backHandler: a9.f_2?,
    ): StateOwner = StateOwner(lifecycle, registrar, savedState, backHandler)
}
