/*
 * Appends a new edit, carrying the bound prompt text and a null result, to an image edit state.
 * Kind 6 is the only kind handled; any other kind throws.
 */
package app.imageedit

import image.api.model.Edit
import image.api.model.ImageEditState
import java.util.UUID

/**
 * The app's own image edit kind of [app.functions.TextActionFunction], bound to [text] and selected
 * by [kind] (its kind number); that file's other kinds are library copies and second forms.
 */
class ImageEditTextFunction(
    @JvmField val text: String,
    @JvmField val kind: Int
) : Function1<ImageEditState, ImageEditState> {
    override fun invoke(param: ImageEditState): ImageEditState {
        return when (kind) {
            // For example, a state with two edits comes back as a copy with three, the last having
            // a fresh UUID id, the bound prompt and no result.
            6 -> {
                val prompt = text
                val acc = param
                // A fresh random id per call keeps two edits with the same prompt distinct. The
                // state is copied, and the new edit always goes last.
                val uuid = UUID.randomUUID().toString()
                acc.copy(
                    edits = acc.edits + Edit(uuid, prompt, null)
                )
            }
            else -> error("No kind $kind")
        }
    }
}
