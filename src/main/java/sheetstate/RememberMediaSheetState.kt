/*
 * Creates the scaffold state through Material and remembers one MediaSheetState wrapper around it.
 */
package sheetstate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import sheet.MediaSheetState

/** A media sheet's state, partly expanded at first, kept across recompositions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberMediaSheetState(): MediaSheetState {
    val scaffoldState = rememberBottomSheetScaffoldState()
    // Keyed on the scaffold state, so a new wrapper is made only when that state object changes,
    // not on every recomposition.
    return remember(scaffoldState) { MediaSheetState(scaffoldState) }
}
