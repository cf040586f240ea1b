/*
 * Renders the what's-new entry as a modal bottom sheet while the view model's state is not
 * dismissed. A dismiss request calls the view model's dismiss, which sets the flag and removes the
 * sheet on the next composition.
 */
package app.config

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal abstract class WhatsNewContent {
    companion object {
        // Example what's-new entry; not referenced.
        private val SAMPLE_STATE = WhatsNewState(
            dismissed = false,
            imageUrl = "https://cdn.vendor.example/whats-new/grok4-mini-hero.jpg",
            imageContentDescription = "Grok 4 mini logo with enhanced search capabilities visualization",
            title = "Grok 4 Mini is Here!",
            description = null,
            ctaText = "Read the Blog Post",
            ctaLink = "https://vendor.example/blog/grok-4-mini-release",
            uniqueKey = "2024-12-15-grok4-mini-release-v1",
        )

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun Render(component: WhatsNewViewModel, modifier: Modifier = Modifier) {
            // Collecting the flow recomposes whenever fetch or dismiss replaces the state; the
            // initial state is dismissed, so nothing shows until an entry loads.
            val state by component.state.collectAsState()
            if (state.dismissed) {
                return
            }

            // Remembered per component, so the same bound reference is passed across
            // recompositions.
            val callback = remember(component) {
                component::dismiss
            }
            // skipPartiallyExpanded opens the sheet straight to its full height.
            ModalBottomSheet(
                onDismissRequest = callback,
                modifier = modifier,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            ) { WhatsNewSheetContent(component, Modifier.fillMaxWidth()) }
        }
    }
}
