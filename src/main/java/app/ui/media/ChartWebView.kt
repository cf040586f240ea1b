/*
 * Shows a chart in a WebView borrowed from an application-wide pool. ChartWebView builds a JSON
 * options object from the chart type, its config code, the theme's darkness and the background
 * colour. It escapes that object and wraps it in a window.postMessage script. PooledWebView holds
 * a pooled view while it is in the composition, points the view at the current context and
 * debounces the script by one second. It then hands the script to WebViewHost, which evaluates it
 * in the view. On disposal, the view returns to the pool with the pool's own context.
 */
package app.ui.media

import ai.x.grok.GrokApplication
import android.content.MutableContextWrapper
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import org.json.JSONObject
import strings.escapeForScript
import app.theme.appColors
import androidx.compose.material3.MaterialTheme
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// The chart pieces of ChartComposablesKt.kt (whose pager and video pieces name classes that exist nowhere).

/* ===== chart web view ===== */
@Composable
fun ChartWebView(
    code: String,
    type: String,
    showChart: Boolean,
    modifier: Modifier,
) {
    // Used both as the container colour once loaded and as the colour sent to the page.
    val backgroundColor = appColors().background
    // Nothing here resets this flag, so once true it stays true.
    var loaded by remember { mutableStateOf(false) }
    // Until the chart has loaded the container keeps the placeholder color.
    val containerColor = if (!loaded) appColors().surface else backgroundColor
    val isDarkTheme = appColors().isDark
    // The payload is rebuilt only when the type, code, background color or theme changes.
    val html =
        remember(type, code, backgroundColor, isDarkTheme) {
            val options =
                JSONObject().apply {
                    put("type", type)
                    put("chartJSConfig", code)
                    put("isDarkTheme", isDarkTheme)
                    // Masking with 0xFFFFFF drops the alpha byte so the page gets a six-digit hex
                    // color; opaque white 0xFFFFFFFF becomes "#FFFFFF", and %06X zero-pads small
                    // values, so 0xFF00000A becomes "#00000A".
                    val colorStr = String.format("#%06X", backgroundColor.toArgb() and 0xFFFFFF)
                    put("backgroundColor", colorStr)
                    put("isMobileClient", true)
                }
            // The JSON text is passed through escapeForScript before it is embedded in the
            // postMessage script below.
            escapeForScript(options.toString())
        }
    // The options object is posted to the page with "*" as the target origin.
    val script = remember(html) { "window.postMessage($html, \"*\");" }
    Box(
        modifier = modifier,
    ) {
        // While showChart is false, no pooled view is taken. A view that is already held is given
        // back when PooledWebView leaves the composition.
        if (showChart) {
            // Because containerColor depends on loaded, the box switches from surface to
            // background once onLoaded sets loaded.
            PooledWebView(
                code = script,
                backgroundColor = containerColor,
                loaded = loaded,
                onLoaded = { loaded = true },
            )
        }
    }
}

/* ===== web view host ===== */
@Composable
fun WebViewHost(
    view: WebView,
    script: String,
    onLoaded: () -> Unit,
) {
    // The host does not create the view; it only evaluates scripts in the view it is given. The
    // padding keeps the view 8dp inside the bordered box.
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
    // The factory runs once per attach and calls onLoaded right after queuing the script, without
    // waiting for the page; update re-sends the latest script on later recompositions.
    AndroidView(
        factory = {
            view.evaluateJavascript(script, null)
            onLoaded()
            view
        },
        modifier = modifier,
        update = { it.evaluateJavascript(script, null) },
    )
}

/* ===== pooled web view ===== */
@Composable
fun PooledWebView(
    code: String,
    backgroundColor: Color,
    loaded: Boolean,
    onLoaded: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The application context must be a GrokApplication, or this cast throws.
    val context = LocalContext.current
    val pool = (context.applicationContext as GrokApplication).component().webViewPool.get()
    // The id is remembered, so it stays fixed for as long as this call stays in the composition.
    val sessionId = remember { UUID.randomUUID().toString() }
    // Reuses a pooled WebView when one is free and rebinds it to the current context.
    val view =
        remember {
            // A new view is built around a MutableContextWrapper, so its context can be switched
            // later. Views are taken with removeFirst and returned with addLast, so the one
            // returned longest ago is reused first.
            if (pool.pool.isEmpty()) {
                WebView(MutableContextWrapper(pool.context))
            } else {
                pool.pool.removeFirst()
            }
        }
    // Every pooled view must be created around a MutableContextWrapper; any other context fails
    // here.
    val wrapper = view.context as? MutableContextWrapper ?: error("WebView stored without a mutable context wrapper.")
    // While in use, the view runs against the current composition's context.
    wrapper.setBaseContext(context)
    // Recorded on every recomposition; the disposal check below compares against this session id.
    pool.active[view] = sessionId

    // Keyed on Unit, so the effect is set up once on entering the composition and disposed once on
    // leaving it.
    DisposableEffect(Unit) {
        onDispose {
            // The view goes back to the pool only while it is still mapped to this composition's
            // session id, so a view that another session has claimed is not restored or added to
            // the pool twice.
            if (pool.active.remove(view) == sessionId) {
                (view.context as MutableContextWrapper).setBaseContext(pool.context)
                pool.pool.addLast(view)
            }
        }
    }
    // Clip, border and background all use the medium shape, and backgroundColor shows in the 8dp
    // margin the host leaves around the view.
    Box(
        modifier =
            modifier.fillMaxSize().clip(MaterialTheme.shapes.medium)
                .border(1.dp, appColors().border, MaterialTheme.shapes.medium).background(backgroundColor),
    ) {
        // The script reaches the WebView one second after it last changed.
        val debounce = 1.toDuration(DurationUnit.SECONDS)
        // Each change of code restarts the producer, so the value updates only after one second
        // without changes; the first value is code itself, so nothing waits on first composition.
        val rendered by produceState(initialValue = code, code) {
            // For example, if code changes at 0s and again at 0.4s, the first wait is cancelled
            // and rendered takes the newer code at 1.4s.
            delay(debounce)
            value = code
        }
        // When rendered changes, the host's update evaluates it again in the same view, so a new
        // chart does not recreate the view.
        WebViewHost(
            view = view,
            script = rendered,
            onLoaded = onLoaded,
        )
        if (!loaded) {
            // The indicator covers the view until the first load is reported.
            LoadingSpinner(Modifier.fillMaxWidth())
        }
    }
}

