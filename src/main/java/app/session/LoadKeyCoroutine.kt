/*
 * Syncs the attachment menu, clears the input and then writes key, so key replaces any earlier
 * text, before passing a stack filter and a serializer to navigation.a.
 */
package app.session

public suspend fun ConversationComponent.loadKeyCoroutine(key: String, force: Boolean) {
    syncAttachmentMenu(force)

    inputState().reset()

    inputState().setText(key)

    val objectFunction = ObjectStackFilter(ChatConfig, 0)

    val function2 = InputFlowDataSerializer(1)

    navigation.a(objectFunction, function2)
}
