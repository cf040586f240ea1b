/*
 * Adapts one untyped callback so many event sources can share it: the index fixed at construction
 * picks how each argument is cast and wrapped before forwarding. Every call on an instance runs
 * the same branch, so each instance serves one kind of event.
 */
package app.ui.menu

import android.net.Uri
import chat.MenuDialogInputSerializer
import chat.StateOwner
import imagine.DisplayMode
import image.api.model.EditedImage
import imagine.EditedImageData
import imagine.ImageIndex
import image.api.model.PhotoAssetSelectedEvent
import profile.BirthdayChanged
import profile.FirstNameChanged
import grok.userprofile.LastNameChanged
import app.feed.EditedImageClicked
import app.feed.ImagePromptSend
import viewer.OnCheckedChanged
import app.feed.OnPreferredMainMediaDisplayModeChanged
import app.feed.OnPromptPillClicked
import app.feed.OnVideoPageChanged

class EventCallbackWrapper(
    private val callback: (Any?) -> Unit,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Each cast assumes the argument matches the index, and a mismatch throws
        // ClassCastException. Indices 6, 7, 8 and 14 forward the string unwrapped. Any index
        // outside 0 to 16, including negative ones, falls to the EditedImageData branch.
        when (index) {
            0 -> callback(ImageIndex(arg as Int))
            1 -> callback(BirthdayChanged(arg as Pf.h_2))
            2 -> callback(FirstNameChanged(arg as String))
            3 -> callback(LastNameChanged(arg as String))
            // The second ImagePromptSend argument is always true from this path.
            4 -> callback(ImagePromptSend(arg as String, true))
            5 -> callback(StateOwner(arg as MenuDialogInputSerializer))
            6 -> callback(arg as String)
            7 -> callback(arg as String)
            8 -> callback(arg as String)
            9 -> callback(OnPreferredMainMediaDisplayModeChanged(arg as DisplayMode))
            10 -> callback(OnCheckedChanged(arg as Boolean))
            11 -> callback(OnVideoPageChanged(arg as String))
            12 -> callback(PhotoAssetSelectedEvent(arg as String))
            // A null Uri is dropped without any callback; otherwise its string form is forwarded.
            13 -> {
                val contentUri = arg as Uri?
                if (contentUri != null) {
                    callback(contentUri.toString())
                }
            }
            14 -> callback(arg as String)
            15 -> {
                // Nothing is forwarded when get() on the edited image returns null.
                val image = (arg as EditedImage).image.get()
                if (image != null) {
                    callback(image)
                }
            }
            16 -> callback(OnPromptPillClicked(arg as String))
            else -> callback(EditedImageClicked(arg as EditedImageData))
        }
    }
}
