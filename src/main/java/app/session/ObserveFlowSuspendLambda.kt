/*
 * Collects store events, keeping ConversationUpdate values, into a kind-0
 * CommunityFilteredTimelineFieldSerializer.
 */
package app.session

internal class ObserveFlowSuspendLambda(private val viewModel: GrokConversationComponent) {
    suspend operator fun invoke() {
        viewModel.conversationStore.eventBus.events.collect(MappingFlowCollector(CommunityFilteredTimelineFieldSerializer(viewModel, 0), 0))
    }
}
