/*
 * Collects shared dialog, snackbar and image composables. The confirmation dialog and the
 * activity-bound dialog both route into showAlertDialog, which supplies the cancel button and the
 * dismiss handling. The activity variant first needs an Activity from the composition context.
 * Remote images become a Coil request that is rebuilt only when the url or the placeholder
 * changes, and a gradient is drawn in its place under inspection.
 */
package app.ui.dialogs

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.icons.IconSpec
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.transitionFactory
import coil3.transition.Transition
import app.theme.appColors
import androidx.compose.material3.MaterialTheme

/**
 * Each icon is built from a fixed integer resource id, which resolves only if it matches the ids
 * generated for the app's resources. The second IconSpec argument is false for all ten.
 */
val iconOne = IconSpec(resId = 2131230935, false)
val iconTwo = IconSpec(resId = 2131230936, false)
val iconThree = IconSpec(resId = 2131231373, false)
val iconFour = IconSpec(resId = 2131231374, false)
val iconFive = IconSpec(resId = 2131230962, false)
val iconSix = IconSpec(resId = 2131230979, false)
val iconSeven = IconSpec(resId = 2131230981, false)
val iconEight = IconSpec(resId = 2131230988, false)
val iconNine = IconSpec(resId = 2131230987, false)
val iconTen = IconSpec(resId = 2131230976, false)

/**
 * The theme colors are inverted here: the primary text color fills the container, and the
 * background color is used for the message and the action.
 */
@Composable
fun showSnackbar(snackbarData: SnackbarData){
    Snackbar(
        snackbarData = snackbarData,
        containerColor = appColors().textPrimary,
        contentColor = appColors().background,
        actionColor = appColors().background,
        shape = MaterialTheme.shapes.small
    )
}

/**
 * Only the body text comes from the caller. The title, the confirm label and the icon are fixed
 * resources.
 */
@Composable
fun showConfirmationDialog(
    onConfirmed: ()-> Unit,
    onDismissed: ()-> Unit,
    modifier: Modifier = Modifier,
    text: String
){
    showAlertDialog(
        modifier = modifier,
        title = stringResource(2131820954),
        text = text,
        confirmText = stringResource(2131820814),
        icon = IconSpec(resId = 2131231572, false),
        onConfirmClicked = onConfirmed,
        onDismissClicked = onDismissed
    )
}

/**
 * The default confirm label is resolved from a string resource each time the caller omits it.
 */
@Composable
fun showDialogWithActivity(
    title: String,
    text: String,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,
    icon: IconSpec? = null,
    confirmText: String = stringResource(2131820957),
    onConfirmed: () -> Unit){
    // If the composition context is not an Activity, the function returns and no dialog is shown.
    val activity = LocalContext.current as? Activity ?: return
    // Keying on both the callback and the activity means a new AppSettingsAction is created only
    // when either of them changes.
    val onConfirmAction = remember(onConfirmed, activity) {
        AppSettingsAction(onConfirmed, activity)
    }

    showAlertDialog(
        modifier = modifier,
        title = title,
        text = text,
        confirmText = confirmText,
        icon = icon,
        onConfirmClicked = onConfirmAction,
        onDismissClicked = onDismissClicked
    )
}

/**
 * A tap on the cancel button and a dismiss request, such as a back press or an outside tap, both
 * call the same onDismissClicked.
 */
@Composable
fun showAlertDialog(
    title: String,
    text: String,
    confirmText: String,
    onConfirmClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier,
    icon: IconSpec?){
    AlertDialog(
        modifier = modifier,
        confirmButton = {
            TextButton(onClick = onConfirmClicked) { Text(confirmText) }
        },
        dismissButton = {
            TextButton(onClick = onDismissClicked) { Text(stringResource(android.R.string.cancel)) }
        },
        icon = icon?.let { { Icon(painterResource(it.resId), contentDescription = null) } },
        title = { Text(title) },
        text = { Text(text) },
        onDismissRequest = onDismissClicked
    )
}

/**
 * Loads an image from a URL with an optional overlay and placeholder, cropping by default (also when the scale given is null).
 */
@Composable
fun showRemoteImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    shapes: ContentScale? = ContentScale.Crop,
    overlay: Transition.Factory? = null
){
    val context = LocalContext.current
    // The context and the overlay are not keys, so a change of overlay alone reuses the earlier
    // request.
    val request = remember(imageUrl, placeholder) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .apply { if (overlay != null) transitionFactory(overlay) }
            .apply { if (placeholder != null) placeholderMemoryCacheKey(placeholder) }
            .build()
    }

    // Previews draw a gradient instead of loading the image
    val loader = LocalInspectionMode.current
    if (loader) {

        // This fixed blue-to-red gradient is painted instead of a network load.
        val shimmerBrush = Brush.linearGradient(
            listOf(Color.Blue, Color.Red)
        )

        Image(
            painter = BrushPainter(shimmerBrush),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = shapes ?: ContentScale.Crop
        )
    } else {

        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = shapes ?: ContentScale.Crop
        )
    }
}
