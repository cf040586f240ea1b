package androidx.lifecycle

import F5.d_2

public class v0_2 {

    /**
     * Creates a [ViewModelProvider] for the store of [owner]. When no [factory] is given, the
     * owner's default factory is used if it implements [HasDefaultViewModelProviderFactory],
     * else a fallback factory. The extras come from the owner in the same way.
     */
    public fun b(
        owner: ViewModelStoreOwner,
        factory: x0_2 =
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                H5.b_2.a
            },
    ): ViewModelProvider {
        // Extras follow the same rule as the default factory: the owner's own creation extras when
        // it implements HasDefaultViewModelProviderFactory, else a fallback value.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            F5.b_2.b
        }
        return ViewModelProvider(
            owner.viewModelStore,
            factory = factory,
            defaultCreationExtras = extras,
        )
    }

    public companion object {
        @JvmStatic
        public fun a(
            store: ViewModelStore,
            factory: x0_2,
            extras: d_2,
        ): ViewModelProvider {
            // Passes the three values straight through with no owner lookup, so callers supply
            // store, factory and extras themselves.
            return ViewModelProvider(store, factory, extras)
        }
    }
}
