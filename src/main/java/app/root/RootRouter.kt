/*
 * A factory, usable as a lambda, for the root screen component. It takes the component's context
 * and an optional deep link, which is null when the launch has none.
 */
package app.root

import ai.x.navigation.GrokDeepLink
import com.arkivanov.decompose.ComponentContext
import root.RootScreenComponent

/**
 * The user's root screen factory (the retained graph's RootContentFactory.rootScreenProvider, read by NavEffectHandler
 * kind 0): the root screen for a launch, opened at the launch's deep link.
 */
fun interface RootRouter {
    fun create(componentContext: ComponentContext, deepLink: GrokDeepLink?): RootScreenComponent
}
