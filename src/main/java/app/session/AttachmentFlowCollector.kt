package app.session

// Collects the arguments' flow into the component; the collection never completes
internal class AttachmentFlowCollector(
    private val sourceFlow: GrokConversationComponent.ConversationArgs,
    private val viewModel: DefaultGrokConversationComponent
) {
    /**
     * Returns Nothing because the source flow is expected never to complete; the collector passes
     * tag 1 to select its behavior.
     */
    suspend fun collect(): Nothing {
        sourceFlow.sourceFlow.collect(ComponentEventCollector(viewModel, 1))
    }
}
