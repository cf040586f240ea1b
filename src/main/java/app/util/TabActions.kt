/*
 * Builds the tab bar's action row: an overflow button that opens a dropdown menu, and an optional
 * close-all button. TabOverflowMenu owns the menu's open state; the menu content receives the
 * caller's overflow callback and a lambda that closes the menu.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.IconButtonStyle
import app.icons.AppIconButton
import app.icons.AppIcons
import app.theme.appColors
import common.TabOverflowMenuContent

@Composable
fun CloseAllButton(onCloseAllClicked: () -> Unit) {
  AppIconButton(
    AppIcons.CloseAll,
    stringResource(2131820902),
    onCloseAllClicked,
    IconButtonStyle.OnMedia.tint,
    Modifier
  )
}

@Composable
fun TabActionsRow(
  onOverflowButtonClicked: () -> Unit,
  showCloseAll: Boolean,
  onCloseAllClicked: () -> Unit,
  modifier: Modifier
) {
  // Buttons sit 8 dp apart; with showCloseAll false, only the overflow button remains.
  Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    TabOverflowMenu(onOverflowButtonClicked)
    if (showCloseAll) {
      CloseAllButton(onCloseAllClicked)
    }
  }
}

@Composable
fun TabOverflowMenu(onOverflowButtonClicked: () -> Unit, modifier: Modifier = Modifier) {
  // Remembered, so the menu stays open across recompositions; it starts closed, and only the
  // button opens it.
  val expanded = remember { mutableStateOf(false) }
  Box(modifier = modifier) {
    AppIconButton(
      AppIcons.More,
      stringResource(2131820872),
      { expanded.value = true },
      IconButtonStyle.OnMedia.tint,
      Modifier
    )
    val shape = MaterialTheme.shapes.large
    val colors = appColors()
    DropdownMenu(
      expanded = expanded.value,
      onDismissRequest = { expanded.value = false },
      modifier = modifier,
      shape = shape,
      containerColor = colors.menuBackground
    ) {
      // The trailing lambda lets menu items close the dropdown after they act.
      TabOverflowMenuContent(onOverflowButtonClicked) { expanded.value = false }
    }
  }
}
