/*
 * Wraps the Material bottom sheet scaffold state so callers can collapse the sheet, and adapts a
 * column scope into the scope that sheet content is drawn in.
 */
package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

/** A media sheet's state, over Material's bottom sheet scaffold: the sheet collapses to its peek. */
@OptIn(ExperimentalMaterial3Api::class)
class MediaSheetState(val scaffoldState: BottomSheetScaffoldState) {
    /**
     * Suspends until the sheet settles at its partial height, so it must be called from a
     * coroutine such as a LaunchedEffect.
     */
    suspend fun collapse() = scaffoldState.bottomSheetState.partialExpand()
}

/** What a media sheet's content is drawn in: the sheet's column. */
class SheetContentScope(column: ColumnScope) : ColumnScope by column
