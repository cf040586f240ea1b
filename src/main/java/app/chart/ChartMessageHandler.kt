package app.chart

import survey.ui.ChartCallback
import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import logging.Logger
import org.json.JSONObject

class ChartMessageHandler(@JvmField val callback: ChartCallback) {

    /**
     * Page script calls this through the WebView bridge, which needs the annotation to expose the
     * method.
     */
    @JavascriptInterface
    @SuppressLint("DenyListedApi")
    fun handleEvent(message: String) {
        // Malformed JSON or a missing or blank "type" is silently ignored, and so is any
        // unrecognised type.
        val json = runCatching { JSONObject(message) }.getOrNull() ?: return
        val eventType = json.optString("type").takeIf { it.isNotBlank() } ?: return

        when (eventType) {
            // Load and unload events need no handling.
            "on_load" -> {
            }
            "on_unload" -> {
            }
            "chart_csv" -> callback.invoke()
            "chart_image" -> callback.invoke()
            "on_fail" -> {
                // The whole raw message goes into the log text, not just the type; only sinks that take
                // error lines receive it.
                Logger.e(null, "ChartJS failed to load: $message")
            }
        }
    }
}
