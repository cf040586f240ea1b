/*
 * Draws one menu row as a column: a full-width tappable row with the icon and title, then an
 * optional divider under it.
 */
package app.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconSpec
import app.theme.appColors

/** One action of a menu sheet: [icon] (described by [description]) and [title]; [divider] draws a line below it. */
@Composable
fun MenuAction(icon: IconSpec, title: String, description: String, onClick: () -> Unit, modifier: Modifier, divider: Boolean) {
    Column(modifier) {
        // Because clickable comes before padding, the whole padded row takes the tap, not just the
        // icon and text.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(icon.resId), description, Modifier.padding(end = 12.dp))
            Text(title)
        }
        // The divider sits outside the clickable row, so tapping it does nothing; its colour is
        // the app theme's border colour.
        if (divider) HorizontalDivider(color = appColors().border)
    }
}
