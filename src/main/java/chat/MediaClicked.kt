/*
 * Chat event holding a media list and the selected entry's index.
 */
package chat

import grok.model.GrokMedia

data class MediaClicked(val items: List<GrokMedia>, val selectedIndex: Int) : ChatEvent
