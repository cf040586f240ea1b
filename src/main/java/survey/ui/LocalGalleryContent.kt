/*
 * Runs the photo picker step of a survey. SurveyScreen checks gallery access in PhotoPickerState
 * and shows one of two things: MediaControls, a prompt asking for access, or ChoiceGroup, a header
 * from MediaDialog above a grid of recent photos built by ChoiceRows and TextChoice. Every picked
 * photo, whether tapped in the grid or returned by the system picker, reaches SurveyScreen's
 * handler as a PhotoAssetSelectedEvent. Any return from the access request becomes a
 * RequestPermissionEvent. MediaDialog registers both activity launchers and starts them through
 * the current media access handler.
 */
package survey.ui

import access.currentMediaAccessHandler
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.models.MediaContentImage
import app.theme.appColors
import app.theme.appTypography
import buttons.IconLabelButton
import components.SettingsPromptDialog
import gallery.GallerySection
import gallery.MediaGrid
import gallery.SectionTitle
import icons.MediaIcons
import image.api.model.ActionCancelEvent
import image.api.model.CameraRollDeniedEvent
import image.api.model.CameraRollPermission
import image.api.model.GateAction
import image.api.model.PermissionState
import image.api.model.PhotoAssetSelectedEvent
import image.api.model.PhotoPickerState
import image.api.model.RequestPermissionEvent
import images.RemoteImage
import modifiers.onVisibilityChanged
import symbols.ButtonSymbols
import widgets.AppIcon

/**
 * Lays the recent photos out in MediaGrid, each cell a ChoiceRowsContent that hands its Uri to
 * onEvent; with ten photos only the first six in list order appear, and with three all three do.
 */
@Composable
fun ChoiceRows(options: List<Uri>, onEvent: (Uri) -> Unit) {

    // At most six recent items are shown; an empty list renders no grid at all.
    val visibleOptions = options.take(6)
    if (visibleOptions.isEmpty()) return

    // The remembered key function keeps grid item identity stable across recompositions; two equal
    // URI strings would produce duplicate keys.
    val itemKey = remember { { item: Uri -> item.toString() } }
    MediaGrid(
        visibleOptions,
        itemKey,
    ) { item -> ChoiceRowsContent(item, onEvent) }
}


/**
 * Joins the header and the grid into one GallerySection. The grid and the system picker share
 * onEvent, so a photo chosen either way produces the same event. canSubmit only affects the
 * header's hint and its selection change.
 */
@Composable
fun ChoiceGroup(
    options: List<Uri>,
    canSubmit: Boolean,
    onEvent: (Uri) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    // GallerySection takes the header lambda, the modifier and the body lambda, in that order.
    GallerySection(
        {
            // The names cross over here. The picked URI goes through MediaDialog's onDismiss to
            // this group's onEvent, and the access-change result goes through onConfirm to this
            // group's onDismiss.
            MediaDialog(
                visible = canSubmit,
                onDismiss = onEvent,
                onConfirm = onDismiss,
            )
        },
        modifier,
        {
            ChoiceRows(
                options = options,
                onEvent = onEvent,
            )
        },
    )
}

/**
 * Shows the image at the label's URI string through RemoteImage, not scaled to the cell, and on
 * click passes that same string to onEvent; ChoiceRowsContent ignores the string and reports its
 * own Uri.
 */
@Composable
fun TextChoice(label: String, onEvent: (String) -> Unit, modifier: Modifier) {

    RemoteImage(
        label,
        null,
        modifier.clickable(onClick = { onEvent(label) }),
        contentScale = ContentScale.None,
    )
}

/**
 * Chooses between the access prompt and the gallery from galleryPermission.granted, and turns each
 * child callback into a GateAction sent to onEvent.
 */
@Composable
internal fun SurveyScreen(state: PhotoPickerState, onEvent: (GateAction) -> Unit, modifier: Modifier = Modifier) {
    val accessState = state.permissionState

    // Without media access, ask for it before showing the gallery.
    if (!accessState.galleryPermission.granted) {
        // Remembered per onEvent so the callbacks keep their identity across recompositions while
        // the handler is unchanged.
        val onOpenSurveyLinkClicked = remember(onEvent) {
            { onEvent(ActionCancelEvent) }
        }
        val onCancelSurveyLinkClicked = remember(onEvent) {
            { onEvent(CameraRollDeniedEvent) }
        }

        // The prompt's button runs the first callback, which sends ActionCancelEvent, and
        // SettingsPromptDialog runs the second, which sends CameraRollDeniedEvent.
        MediaControls(
            accessState,
            onOpenSurveyLinkClicked,
            onCancelSurveyLinkClicked,
            modifier,
        )
    } else {
        // Limited access is the only level that shows the selection hint and the option to change
        // the selection in MediaDialog.
        val hasOpenedDialog = accessState.galleryPermission == CameraRollPermission.LIMITED

        // Used for both grid taps and system picker results: the Uri is turned back into a string,
        // wrapped in a MediaContentImage whose first argument is null, and sent as a
        // PhotoAssetSelectedEvent.
        val onTakeSurveyClick = remember(onEvent) {
            { uri: Uri -> onEvent(PhotoAssetSelectedEvent(MediaContentImage(null, uri.toString()))) }
        }
        // Reaches MediaDialog as its onConfirm, so a finished access request becomes a
        // RequestPermissionEvent.
        val onLinkClick = remember(onEvent) {
            { onEvent(RequestPermissionEvent) }
        }

        // Each latestPhotos entry's imageUrl is parsed into a Uri on every recomposition and
        // turned back into a string when picked, so the event carries the URL string again.
        ChoiceGroup(
            options = state.latestPhotos.map { Uri.parse(it.imageUrl) },
            canSubmit = hasOpenedDialog,
            onEvent = onTakeSurveyClick,
            onDismiss = onLinkClick,
            modifier = modifier,
        )
    }
}

/**
 * Draws the gallery header: a title column at the start that can open the system's selection
 * change, and a row at the end that opens the system photo picker. visible decides whether the
 * limited-access hint and the selection change appear.
 */
@Composable
fun MediaDialog(
    visible: Boolean,
    onDismiss: (Uri) -> Unit,
    onConfirm: () -> Unit,
) {
    // PickVisualMedia yields null when the user leaves the picker without choosing, so only a real
    // pick is passed to onDismiss.
    val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onDismiss(uri)
    }
    // The result itself is ignored. Any return from the access request triggers onConfirm so the
    // gallery can re-read its access level.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onConfirm() }
    // Both launchers are handed to this handler to start, rather than being launched here
    // directly.
    val accessHandler = currentMediaAccessHandler()

    // SpaceBetween puts the title at the start and the picker row at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Changing the selection is only offered on API 34 and above.
        val canChangeSelection = visible && Build.VERSION.SDK_INT >= 34
        // The weight gives the title all the width the picker row leaves over. The click is added
        // only when canChangeSelection holds: for example, with visible true on API 33 the title
        // is plain and the bold caption is absent.
        var titleModifier = Modifier.weight(1f)
        if (canChangeSelection) {
            titleModifier = titleModifier.clickable { accessHandler.requestAccess(permissionLauncher) }
        }
        Column(
            modifier = titleModifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            SectionTitle(stringResource(2131820864))
            // Both captions appear only when visible is true, which SurveyScreen sets only for
            // limited access.
            if (visible) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = stringResource(2131821672),
                        color = appColors().textSecondary,
                        style = appTypography().subtext2,
                    )
                    // The second caption appears only when the title is clickable, so the hint
                    // always matches a working action.
                    if (canChangeSelection) {
                        Text(
                            text = stringResource(2131821673),
                            color = appColors().textSecondary,
                            style = appTypography().subtext2.copy(fontWeight = FontWeight.SemiBold),
                        )
                    }
                }
            }
        }
        // The picker opens at every access level; clickable comes before padding, so the 4 dp
        // vertical padding is part of the tap target.
        Row(
            modifier = Modifier
                .clickable { accessHandler.pickMedia(pickerLauncher) }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131820865),
                color = appColors().textSecondary,
            )
            AppIcon(
                MediaIcons.TrailingIcon,
                null,
                Modifier.size(16.dp),
                appColors().textSecondary,
                true,
            )
        }
    }
}

/**
 * Asks for gallery access with a centred title, an explanation and a button. The access handler is
 * told each time the prompt's visibility changes, and a settings dialog is added when the state
 * asks for one.
 */
@Composable
fun MediaControls(state: PermissionState, onPlayClick: () -> Unit, onDownloadClick: () -> Unit, modifier: Modifier) {
    val accessHandler = currentMediaAccessHandler()

    Column(
        modifier = modifier
            .onVisibilityChanged { accessHandler.onPromptVisibilityChanged(it) }
            .padding(top = 8.dp, bottom = 16.dp)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131820868),
            color = appColors().textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = appTypography().body,
        )
        Text(
            text = stringResource(2131820867),
            color = appColors().textSecondary,
            textAlign = TextAlign.Center,
            style = appTypography().subtext2,
        )
        IconLabelButton(
            onClick = onPlayClick,
            contentDescription = stringResource(2131820866),
            imageVector = ButtonSymbols.Leading,
        )
    }

    // The settings dialog sits outside the column, so it shows independently of the prompt's
    // layout; dismissing it reports through onDownloadClick.
    if (state.showCustomDialog) {
        // Shown only while showCustomDialog is true; hiding it is up to whoever updates
        // PermissionState.
        SettingsPromptDialog(onDownloadClick, null)
    }
}
