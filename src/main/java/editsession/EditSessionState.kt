/*
 * Keeps one edit conversation per asset in a concurrent map, which needs no outside lock and
 * rejects null keys and values.
 */
package editsession

import app.imageedit.ImageEditConversationContext
import app.media.post.PostId
import java.util.concurrent.ConcurrentHashMap

/**
 * The edit conversation of each asset (its conversation id and last response id), so the next
 * edit prompt continues it.
 */
class EditSessionState {
    val conversations: MutableMap<PostId, ImageEditConversationContext> = ConcurrentHashMap()
}
