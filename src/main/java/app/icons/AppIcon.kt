package app.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun AppIcon(icon: IconSpec, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    Icon(painterResource(icon.resId), contentDescription, modifier, tint)
}

@Composable
fun AppIconButton(icon: IconSpec, contentDescription: String?, onClick: () -> Unit, tint: Color, modifier: Modifier) {
    IconButton(onClick = onClick, modifier = modifier) { AppIcon(icon, contentDescription, tint = tint) }
}
