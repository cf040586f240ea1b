/*
 * Holds the coroutine scope for image edits and a concurrent map from each asset's id to its
 * running edit job.
 */
package app.imageedit

import app.media.post.PostId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Tracks the image edit running for each asset (one at a time); the jobs run in [scope].
 */
class ImageEditController(val scope: CoroutineScope) {
    val activeEdits: MutableMap<PostId, Job> = ConcurrentHashMap()
}
