package app.navigation

import app.di.GrokComponentHolder
import app.di.AppComponent2
import app.di.RootComponent

/**
 * The root, user and retained components created for a loaded user.
 */
data class CreatedComponents(
    val rootComponent: GrokComponentHolder,
    val userComponent: AppComponent2,
    val retainedComponent: RootComponent,
) : CreatedState {
    /**
     * The label reads Created rather than the class name; all three components are included.
     */
    override fun toString(): String =
        "Created(rootComponent=$rootComponent, userComponent=$userComponent, retainedComponent=$retainedComponent)"
}
