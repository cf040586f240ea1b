/*
 * Puts a RootRouter behind the SessionGraph interface: the navigator is built once, eagerly, while
 * the holder is constructed, by passing the component context and the possibly null deep link to
 * router.create.
 */
package app.di

import ai.x.navigation.GrokDeepLink
import app.root.RootRouter
import com.arkivanov.decompose.ComponentContext
import di.SessionGraph
import navigation.AppNavigator

/**
 * The root child's screen for a loaded user (NavEffectHandler kind 0, rebuilt for each root entry): the user's root screen
 * made by the retained graph's [RootRouter] in the entry's context, opened at the launch's pending deep link.
 */
class GrokComponentHolder(
    componentContext: ComponentContext,
    deepLink: GrokDeepLink?,
    router: RootRouter,
) : SessionGraph {
    override val navigator: AppNavigator = router.create(componentContext, deepLink)
}
