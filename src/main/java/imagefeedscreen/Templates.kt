package imagefeedscreen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.feed.OnPhotoSelected
import app.imagine.feed.ImageFeedComponent
import image.api.model.ImagineTemplate

/** The video templates: a tapped one asks for a photo, which is handed on with it (OnPhotoSelected). */
@Composable
fun Templates(component: ImageFeedComponent, templates: List<ImagineTemplate>) {
    var chosen by remember { mutableStateOf<ImagineTemplate?>(null) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val template = chosen
        if (uri != null && template != null) component.handleEvent(OnPhotoSelected(uri.toString(), template))
    }
    Row(Modifier.horizontalScroll(rememberScrollState()).testTag("templates")) {
        templates.forEach { template ->
            TextButton({ chosen = template; pick.launch("image/*") }) { Text(template.title) }
        }
    }
}
