/*
 * Composable lambdas kept as top-level values, so a sheet can pass them straight in as slots.
 */
package app.sheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text sheet's field placeholder and submit label (ModalSheetContent's kind 1). */
val sheetPlaceholder: @Composable () -> Unit = { Text("…") }
/**
 * The label uses the platform's android.R ok string, not an app string.
 */
val sheetSubmitLabel: @Composable () -> Unit = { Text(stringResource(android.R.string.ok)) }
