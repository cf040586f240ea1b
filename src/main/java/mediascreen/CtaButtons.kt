package mediascreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lookup.CtaButtonRow
import app.media.preview.MediaPreviewCtaContent
import app.navigation2.DelegatingComponentContext
import app.observe.valueOrNull
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import horizon.SharedTransitionScopeWrapper

/* The media pager's frame: its close, save and share row over its pages (moved out of ChatUiHelpers.kt). */

@Composable
fun CtaButtons(s: SharedTransitionScopeWrapper, component: DelegatingComponentContext, v: Modifier) {
    val media = valueOrNull(component.pages.subscribeAsState().value)
    val url = media?.item?.url
    val isRemote = url != null && !url.startsWith("content://")
    val onClose = remember(component) { component::onCloseCtaActivated }
    val onSave = remember(component) { component::onSaveCtaActivated }
    val onShare = remember(component) { component::onShareCtaActivated }
    CtaButtonRow(isRemote, onClose, onSave, onShare, v) { MediaPreviewCtaContent(component, s) }
}
