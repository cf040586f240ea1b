package imagefeedscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.OnEditedImageClicked
import app.imagine.feed.ImageFeedComponent
import app.result2.Loading
import app.result2.Success
import coil3.compose.AsyncImage
import image.api.model.ImageEditState

/** The displayed image's edits: each prompt with its images, streamed in (a bar while one is made). */
@Composable
fun ImageEdits(component: ImageFeedComponent, state: ImageEditState) {
    Column {
        state.edits.forEach { edit ->
            Text(edit.prompt, Modifier.padding(8.dp))
            Row {
                edit.result?.images.orEmpty().forEach { image ->
                    when (val result = image.image) {
                        is Success -> AsyncImage(
                            result.data.url, edit.prompt,
                            Modifier.weight(1f).aspectRatio(1f).padding(2.dp).clickable { component.handleEvent(OnEditedImageClicked(image)) },
                        )
                        is Loading -> LinearProgressIndicator(progress = { result.progress ?: 0f }, modifier = Modifier.weight(1f).padding(8.dp))
                        else -> Unit
                    }
                }
            }
        }
    }
}
