/*
 * Records an animate action held as a PendingAction, together with the list of missing
 * permissions, the image with prompt, the last successful video and the age verification source,
 * and gives it value equality over all five fields.
 */
package image.api.model

import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource

class PermissionsRequest(
    val missingPermissions: ArrayList<*>,
    override val action: AnimateAction,
    override val imageWithPrompt: ImageWithPrompt,
    override val lastestSuccessfulVideo: SuccessVideoState?,
    override val source: AgeVerificationSource
) : PendingAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionsRequest) return false
        val that = other
        // ArrayList equality compares elements in order, so two requests listing the same
        // permissions in a different order are unequal.
        if (missingPermissions != that.missingPermissions) return false
        if (action != that.action) return false
        if (imageWithPrompt != that.imageWithPrompt) return false
        if (lastestSuccessfulVideo != that.lastestSuccessfulVideo) return false
        return source == that.source
    }

    override fun hashCode(): Int {
        var result = missingPermissions.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + imageWithPrompt.hashCode()
        // A null lastestSuccessfulVideo contributes 0, which keeps hashCode in step with equals
        // treating two nulls as equal.
        result = 31 * result + (lastestSuccessfulVideo?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "Permissions(missingPermissions=$missingPermissions, action=$action, imageWithPrompt=$imageWithPrompt, lastestSuccessfulVideo=$lastestSuccessfulVideo, source=$source)"
    }
}
