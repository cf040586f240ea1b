/*
 * Opens a clicked text link by starting an ACTION_VIEW activity for its URL. The cast accepts only
 * LinkAnnotation.Url, and any other link type throws ClassCastException.
 */
package app.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class UriLinkLauncher(
    private val context: Context
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse((link as LinkAnnotation.Url).url))
        context.startActivity(intent)
    }
}
