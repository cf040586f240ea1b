/*
 * Keeps ready-made chart WebViews in a deque and records each one in use with its session. Every
 * view is built on a MutableContextWrapper, whose base context can be changed later. The
 * constructor builds the first view at once.
 */
package app.chart

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView
import survey.ui.ChartCallback

/**
 * The WebViews that draw an answer's charts (PooledWebView takes one and gives it back): made around a mutable wrapper
 * of the app's [context], with the chart page loaded and its bridge (ChartMessageHandler, as "ChartBridge") added. One
 * is made ahead; [active] maps each view in use to the session that holds it.
 */
class WebViewPool(@JvmField val context: Context) {
    @JvmField val pool = ArrayDeque<WebView>()
    @JvmField val active = mutableMapOf<WebView, String>()

    /**
     * The constructor sets up a WebView, so the pool should be built on the main thread, as
     * Android requires for WebView.
     */
    init {
        pool.addLast(chartView())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun chartView() = WebView(MutableContextWrapper(context)).apply {
        settings.javaScriptEnabled = true
        // The page's export requests carry nothing that the app keeps or shows.
        addJavascriptInterface(ChartMessageHandler(ChartCallback {}), "ChartBridge")
        // The page loads from the app's bundled assets, so no network is needed to draw a chart.
        loadUrl(PAGE)
    }

    companion object {
        const val PAGE = "file:///android_asset/chart.html"
    }
}
