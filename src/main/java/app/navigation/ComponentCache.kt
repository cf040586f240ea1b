/*
 * Holds two nullable component references. Clear drops both together, so later reads see neither
 * until each is set again.
 */
package app.navigation

import app.di.AppComponent2
import app.di.RootComponent

/** The components ActivityPermissionsHost keeps for the current user across root entries (NavEffectHandler kind 0). */
class ComponentCache {
    var userComponent: AppComponent2? = null
    var retainedComponent: RootComponent? = null

    fun clear() {
        userComponent = null
        retainedComponent = null
    }
}
