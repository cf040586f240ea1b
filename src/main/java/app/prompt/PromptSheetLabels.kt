/*
 * Composable label lambdas: a fixed placeholder text, and a submit label that reads the platform's
 * OK string resource.
 */
package app.prompt

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The prompt sheet's field placeholder and submit label (ModalSheetContent's kind 2). */
val promptPlaceholder: @Composable () -> Unit = { Text("…") }
val promptSubmitLabel: @Composable () -> Unit = { Text(stringResource(android.R.string.ok)) }
