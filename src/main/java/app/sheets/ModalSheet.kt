/*
 * Thin wrappers over Material3's bottom sheet. SheetPosition maps the app's two positions onto
 * SheetValue, rememberSheetState builds a remembered state from one of them, and ModalSheet hands
 * that state, the colour and the handle to ModalBottomSheet. The state is built with
 * skipHiddenState false, so Hidden stays a value the sheet can take.
 */
package app.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Where a sheet stands: off screen, or open. */
@OptIn(ExperimentalMaterial3Api::class)
enum class SheetPosition(val value: SheetValue) { Hidden(SheetValue.Hidden), Expanded(SheetValue.Expanded) }

/** A sheet's state, starting at [initial]; a modal sheet opens itself once shown. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSheetState(initial: SheetPosition): SheetState =
    rememberStandardBottomSheetState(initial.value, skipHiddenState = false)

/** A modal bottom sheet over the screen, on [containerColor]; [dragHandle] null draws none. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    onDismiss: () -> Unit,
    dragHandle: (@Composable () -> Unit)?,
    sheetState: SheetState,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Every argument passes through unchanged; onDismiss becomes the sheet's dismiss request
    // callback.
    ModalBottomSheet(onDismiss, sheetState = sheetState, containerColor = containerColor, dragHandle = dragHandle, content = content)
}
