/*
 * Declares the navigator that both the root screen and the activity read.
 */
package di

import navigation.AppNavigator

/** The user's root screen component, as RootScreen and GrokActivity.onNewIntent read it: its navigator. */
interface SessionGraph {
    val navigator: AppNavigator
}
