/*
 * Lays out media content behind a Material 3 bottom sheet whose expand and collapse state lives in
 * the caller's MediaSheetState.
 */
package scaffold

import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import sheet.MediaSheetState
import sheet.SheetContentScope

/**
 * A media's content under its sheet (Material's bottom sheet scaffold, on the content's own ground): [sheetContent] in the
 * sheet, with an optional top bar and drag handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaSheetScaffold(
    sheetContent: @Composable SheetContentScope.() -> Unit,
    topBar: (@Composable () -> Unit)?,
    sheetDragHandle: (@Composable () -> Unit)?,
    sheetState: MediaSheetState,
    content: @Composable () -> Unit,
) {
    // The transparent container lets the content's own drawing show through, and the sheet body
    // runs in a SheetContentScope built from the sheet's column scope; a null top bar or drag
    // handle means none is drawn.
    BottomSheetScaffold(
        sheetContent = { SheetContentScope(this).sheetContent() },
        scaffoldState = sheetState.scaffoldState,
        sheetDragHandle = sheetDragHandle,
        topBar = topBar,
        containerColor = Color.Transparent,
    ) { content() }
}
