/*
 * Draws a user's root screen from its navigator in a full-size column. The error banner sits on
 * top and the active destination takes the remaining height. The what's new sheet is composed
 * after the column, so it draws above it. The banner and the sheet appear only when the navigator
 * is a RootScreenComponent.
 */
package root

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.config.WhatsNewContent
import app.ui.helpers2.BannerHost
import children.RootChild
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import di.SessionGraph
import navigation.AppNavigator

/**
 * The user's root screen: the top destination of the root stack (RootScreenComponent's), drawn by its child's content,
 * under the traffic banner, with the what's new sheet over it.
 */
@Composable
fun RootScreen(session: SessionGraph, navigator: AppNavigator) {
    // Subscribing recomposes the screen when the stack's active destination changes.
    val stack by navigator.stack.subscribeAsState()
    Column(Modifier.fillMaxSize()) {
        (navigator as? RootScreenComponent)?.let { BannerHost(it.errorBanner, Modifier) }
        (stack.active.instance as? RootChild)?.content?.invoke(Modifier.weight(1f))
    }
    (navigator as? RootScreenComponent)?.let { WhatsNewContent.Render(it.whatsNew) }
}
