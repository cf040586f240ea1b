/*
 * Hands the component's lifecycle, a caller-supplied coroutine context and a block to l2_2.G. The
 * block runs the attachment collection, which never returns normally.
 */
package app.session

import com.google.android.gms.internal.measurement.l2_2
import kotlin.coroutines.CoroutineContext

// Runs the attachment flow collection bound to the component's lifecycle
internal class LifecycleFlowCollector(
    private val viewModel: DefaultGrokConversationComponent,
    private val context: CoroutineContext,
    private val sourceFlow: GrokConversationComponent.ConversationArgs
) {
    suspend fun collect() {
        val lifecycle = viewModel.componentContext.lifecycle
        l2_2.G(lifecycle, context) {
            AttachmentFlowCollector(sourceFlow, viewModel).collect()
        }
    }
}
