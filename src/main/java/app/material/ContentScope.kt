package app.material

import androidx.compose.foundation.layout.ColumnScope

/** The scope of a menu's content: the column that Material's DropdownMenu lays its items out in. */
typealias ContentScope = ColumnScope
