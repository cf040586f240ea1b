/*
 * Supplies a fixed chat state for previews. The state flow starts with four canned conversation
 * items, nothing in this class changes it, and incoming events are ignored. The items are a short
 * story answer, a user message with four image attachments, an error item, and a moderated image.
 * The second item's answer is a long markdown sample with headings, a table, emphasis,
 * strikethrough and nested lists, plus web search and post results. Effects and events have the
 * types PermissionStateCompanion requires, but nothing here sends to them.
 */
package chat

import attachments.ImageData
import effects.EffectChannel
import pellevo.WebSearchResult
import pellevo.XPost
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PreviewChatViewModel : PermissionStateCompanion {
    /**
     * Item ids run from "1" to "4", with message ids nested beneath them. Both agent messages use
     * zero image placeholders and a 4f/3f aspect ratio, about 1.333. The items are followed by the
     * "preview_conversation" string and empty collections.
     */
    override val state = MutableStateFlow(ChatState(
        persistentListOf(
            ChatUiItem(id = "1", userMessage = UserMessage(id = "1", message = "Tell me a story, about a dragon and a princess \uD83D\uDC09\uD83D\uDC78"), agentMessage = AgentMessage(id = "2", answer = "Once upon a time...", parentResponseId = "1234", imageGenPlaceholderCount = 0, imageGenAspectRatio = 4f/3f)),
            ChatUiItem(id = "2", userMessage = UserMessage(id = "2.1", message = "I don't like this story, add formatting", fileAttachments = (0..3).map { ImageData(
                itemStableKey = "${it}_stable_key",
                url = "https://picsum.photos/200/200?random=$it"
            ) }), agentMessage = AgentMessage(id = "2.2", answer = "\n# h1 Heading\n## h2 Heading\n### h3 Heading\n#### h4 Heading\n##### h5 Heading\n###### h6 Heading\n\n|Test with long a|table|\n|-|-|\n|some|table|\n\nAlternatively, for H1 and H2, an underline-ish style:\n\nAlt-H1\n======\n\nAlt-H2\n---\n\nEmphasis, aka italics, with *asterisks* or _underscores_.\n\nStrong emphasis, aka bold, with **asterisks** or __underscores__.\n\nCombined emphasis with **asterisks and _underscores_**.\n\nStrikethrough uses two tildes. ~~Scratch this.~~\n\n**This is bold text**\n\n__This is bold text__\n\n*This is italic text*\n\n_This is italic text_\n\n~~Strikethrough~~\n\n\n1. Make my changes\n    1. Fix bug\n    2. Improve formatting\n        - Make the headings bigger\n2. Push my commits to GitHub\n3. Open a pull request\n    * Describe my changes\n    * Mention all the members of my team\n        * Ask for feedback\n\n+ Create a list by starting a line with `+`, `-`, or `*`\n+ Sub-lists are made by indenting 2 spaces:\n  - Marker character change forces new list start:\n    * Ac tristique libero volutpat at\n    + Facilisis in pretium nisl aliquet\n    - Nulla volutpat aliquam velit\n+ Very easy!\n\n", webSearchResults = listOf(WebSearchResult(url = "https://example.com/story", title = "Story reference", imageUrl = "https://example.com/story.jpg")), xPosts = listOf(XPost(username = "someUser", name = "Some User", text = "Here's a post about it!", profileImageUrl = "https://example.com/profile.png")), parentResponseId = "1234", imageGenPlaceholderCount = 0, imageGenAspectRatio = 4f/3f)),
            ChatUiItem(id = "3", userMessage = UserMessage(id = "3.1", message = "Groking is fun! \uD83D\uDE04"), errorContent = ErrorItem(title = "Grok Glitch", message = "Error. Retry, friend.", parentResponseId = "3.2")),
            ChatUiItem(id = "4", userMessage = UserMessage(id = "4.1", message = "Can generate images \uD83D\uDDBC\uFE0F"), moderatedImage = ModeratedImage(parentResponseId = "4.2"))
        ),
        "preview_conversation",
        "",
        emptyList(),
        persistentListOf(),
    ))
    /**
     * No code in this class sends effects, so collectors get nothing from here.
     */
    override val effects = EffectChannel(3)
    /**
     * Nothing emits on this flow inside the class.
     */
    override val events = MutableSharedFlow<ChatEvent>()

    /**
     * Events are discarded, so interacting with a preview never alters state.
     */
    override fun onEvent(chatEvent: ChatEvent) {
        // Do nothing
    }
}
