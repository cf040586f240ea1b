/*
 * Makes the standby placeholder by wrapping the given component context; there is nothing else to
 * inject.
 */
package standby

import com.arkivanov.decompose.ComponentContext

/** The standby placeholder's factory (RootComponent's StandbyComponentFactoryImpl, built with no dependency). */
class StandbyComponentFactoryImpl {
    fun create(componentContext: ComponentContext): StandbyComponent = StandbyComponent(componentContext)
}
