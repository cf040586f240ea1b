package app.share

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import ai.x.grok.R
import javax.inject.Provider

/**
 * Provides convenient methods for sharing app content in different formats.
 *
 * @param contextProvider Provider of the [Context] used to start the share activity.
 */
class ShareLauncher(
    private val contextProvider: Provider<Context>
) : Sharer {
    private val context: Context get() = contextProvider.get()

    /**
     * Creates and returns an [Intent] for sharing content based on the specified parameters.
     *
     * @param type The MIME type of the data being shared. Default value is "text/plain".
     * @param text The text content to be shared. Default value is null.
     * @param stream URI pointing to the data being shared. Default value is null.
     * @param clipData The clipboard data to be shared. Default value is null.
     * @param flag Additional Intent flags. Default value is 0.
     * @param title The title of the sharing dialog. Default value is [R.string.app_name].
     * @return The created sharing [Intent].
     */
    fun createShareIntent(
        type: String? = "text/plain",
        text: String? = null,
        stream: Uri? = null,
        clipData: ClipData? = null,
        flag: Int = 0,
        title: String? = context.getString(R.string.app_name)
    ): Intent {
        // The chooser returned below wraps this send intent, and the flags are added only to this
        // inner intent.
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .also {
                if (text != null) {
                    it.putExtra(Intent.EXTRA_TEXT, text)
                }
                if (stream != null) {
                    it.putExtra(Intent.EXTRA_STREAM, stream)
                }
                if (clipData != null) {
                    // Setting clip data alongside the stream extra lets the read URI permission
                    // flag apply to that URI.
                    it.clipData = clipData
                }
            }
            .addFlags(flag)

        // A null title gives a chooser without a title.
        return Intent.createChooser(intent, title)
    }

    /**
     * Launches a share operation using the specified share content.
     *
     * @param content The content to be shared, which can be a URL, image, or video.
     */
    override fun share(content: ShareContent) {
        // Image and video shares use the default app name title; the URL share passes the same
        // string explicitly.
        val intent = when (content) {
            is ShareUrl -> createShareIntent(
                text = content.url,
                title = context.getString(R.string.app_name)
            )

            is ShareImage -> {
                // The string is parsed without checks, so a malformed URI is passed on as it is.
                val uri = Uri.parse(content.uri)
                val clipData = ClipData.newRawUri(null, uri)

                createShareIntent(
                    type = "image/*",
                    stream = uri,
                    clipData = clipData,
                    flag = Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            is ShareVideo -> {
                val uri = Uri.parse(content.uri)
                val clipData = ClipData.newRawUri(null, uri)

                createShareIntent(
                    type = "video/*",
                    stream = uri,
                    clipData = clipData,
                    flag = Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }

        // The chooser is started from the provided context.
        context.startActivity(intent)
    }
}
