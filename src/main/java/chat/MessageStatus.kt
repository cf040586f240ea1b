/*
 * Since footers follow ordinals, adding or reordering constants changes rendering; settled only
 * moves answers out of STREAMING.
 */
package chat

/**
 * Where an answer stands (ChatItemKt's renderChatItem draws its footer by the constant's ordinal): its chunks are
 * streaming, the user stopped it, it is done, its images were moderated, or it failed.
 */
enum class MessageStatus {
    STREAMING,
    STOPPED,
    DONE,
    MODERATED,
    FAILED,
}
