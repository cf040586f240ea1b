/*
 * Renders parts of an agent chat message in Compose: inline citation and searched-image chips
 * inside rich text, a faded, scrollable summary of deep-search steps, and a grid of generated
 * images or videos. appendNodeToBuilder turns matching inline AST nodes into InlineContent whose
 * composables report clicks through sendEvent, and hands all other nodes to a fallback from the
 * caller. The grid path runs from renderImageGrid, which pads results to a minimum cell count, to
 * renderGridCell, which draws a shimmer or solid background and then an image card or video
 * player. renderMediaCard reveals an image from the top down by clipping it at a fraction held in
 * an Animatable, while a blurred copy and the previous image cover the part not yet revealed.
 */
package app.ui5

import android.net.Uri
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import chat.AgentMessage
import chat.ChatEvent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import chat.ChatUiItem
import chat.DeepSearchItem
import chat.ImageGenerationData
import chat.MediaType
import chat.ResponseType
import chat.Summary
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.transitionFactory
import coil3.size.Size
import coil3.transition.Transition
import com.halilibo.richtext.ui.string.InlineContent
import com.halilibo.richtext.ui.string.RichTextString
import app.icons.AppIcon
import components.CitationSurface
import components.SearchedImageChip
import components.citationColors
import components.citationPlaceholderSize
import components.imagePlaceholderSize
import app.theme.LocalThemeMode
import horizon.SharedTransitionScopeWrapper
import app.theme.systemThemeMode
import pellevo.WebSearchResult
import pellevo.XPost
import app.icons.AppIcons
import render.model.AstNode
import render.model.AstGrokRenderInline as AstRenderInline
import render.model.RenderInlineCitation
import render.model.RenderSearchedImage
import modifiers.blurCompat
import modifiers.fadingEdge
import search.faviconUrl
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import chat.CitationClicked
import chat.SearchedImageClicked
import video.VideoPlayer

/**
 * Draws one citation chip and is a Density extension so the favicon can be sized with
 * fontSize.toDp() to match the current text. With a favicon URL it shows a small desaturated,
 * semi-transparent icon. Otherwise it shows a CitationSurface holding the title if the title is
 * not blank. If both are missing it emits nothing. The shape is only used on the surface path,
 * where faviconUrl is null, so the default there is always the medium shape.
 */
@Composable
fun Density.renderMediaItem(
    faviconUrl: String?,
    title: String?,
    modifier: Modifier,
    shape: CornerBasedShape = if (faviconUrl == null) MaterialTheme.shapes.medium else MaterialTheme.shapes.small,
) {
    // These colours are used only for the favicon's loading placeholder.
    val colors = citationColors()
    if (faviconUrl != null) {
        val colorMatrix = ColorMatrix()
        // A saturation of 0.8 mutes the favicon's colours slightly, and the alpha of 0.7 below
        // fades it further.
        colorMatrix.setToSaturation(0.8f)
        val filter = ColorFilter.colorMatrix(colorMatrix)
        AsyncImage(
            model = faviconUrl,
            contentDescription = title,
            modifier = modifier
                .alpha(0.7f)
                .padding(horizontal = 2.dp)
                .background(Color.White, MaterialTheme.shapes.extraSmall)
                .size(LocalTextStyle.current.fontSize.toDp())
                .clip(MaterialTheme.shapes.extraSmall),
            placeholder = ColorPainter(colors.placeholder),
            contentScale = ContentScale.Crop,
            colorFilter = filter,
        )
    } else if (title != null && !title.isBlank()) {
        // The surface branch reads the citation colours a second time and passes them to
        // CitationSurface together with the shape.
        val surfaceColors = citationColors()
        CitationSurface(
            modifier.padding(end = 4.dp),
            surfaceColors,
            shape,
        ) {
            Text(text = title)
        }
    }
}

@Composable
fun renderAnswerSection(
    answer: DeepSearchItem,
    modifier: Modifier,
    maxHeight: Dp,
) {
    val scrollState = rememberScrollState()
    // Summary lines of every step, without the bullet lines.
    val summaryText = remember(answer.steps) {
        // Example: summaryLines ["Intro\n- a", "End"] splits into Intro, "- a" and End, and the
        // filter leaves "Intro\nEnd". Only lines starting exactly with "- " are removed, so
        // indented bullets stay. A Summary made only of bullets still adds an empty line to the
        // final join. Steps with null items and events that are not Summary add nothing.
        mutableStateOf(
            answer.steps
                .flatMap { it.items ?: emptyList() }
                .mapNotNull { event ->
                    if (event is Summary) {
                        event.summaryLines
                            .flatMap { it.split("\n") }
                            .filter { !it.startsWith("- ") }
                            .joinToString("\n")
                    } else {
                        null
                    }
                }
                .joinToString("\n")
        )
    }
    // The fade is used only above 15 lines, and it is computed again whenever the text changes.
    // For example, 16 lines turn it on and 15 leave it off.
    val fadeEnabled = remember(summaryText.value) {
        mutableStateOf(summaryText.value.lines().size > 15)
    }

    // The gradient stays fully opaque for the top 75% and falls to transparent at the bottom edge.
    val fadeBrush = Brush.verticalGradient(
        0.0f to Color.Black,
        0.75f to Color.Black,
        1.0f to Color.Transparent,
    )

    // fadingEdge comes first in the chain, so it wraps the height-limited, scrolling viewport. The
    // vertical padding sits inside verticalScroll and scrolls with the text.
    Column(
        modifier = (if (fadeEnabled.value) modifier.fadingEdge(fadeBrush) else modifier)
            .heightIn(max = maxHeight)
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(vertical = 16.dp),
    ) {
        renderTextBlock(text = summaryText.value)
    }
}

/**
 * Draws the deep-search summary only when the message has deepSearch data, the response type is
 * TEXT_RESPONSE, and hasRenderableContent() is false. In every other case it emits nothing.
 */
@Composable
fun renderChatItem(item: AgentMessage, modifier: Modifier = Modifier, maxHeight: Dp) {
    val deepSearch = item.deepSearch
    if (deepSearch != null) {
        if (!item.hasRenderableContent() && item.responseType == ResponseType.TEXT_RESPONSE) {
            renderAnswerSection(
                answer = deepSearch,
                modifier = modifier,
                maxHeight = maxHeight,
            )
        }
    }
}

/**
 * Plays item.imageUrl in VideoPlayer. The second argument is null, and the poster is the previous
 * generation's image URL, which may itself be null.
 */
@Composable
fun renderAuthorName(item: ImageGenerationData) {
    VideoPlayer(item.imageUrl, null, posterUrl = item.previousImageGenerationData?.imageUrl)
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScopeWrapper.renderMediaCard(item: ImageGenerationData, showProgress: Boolean) {
    // previewUrl and imageUrl are local state, so the shown image and its preview change together
    // only inside the URL effect below, where the reveal position is also reset.
    var previewUrl by remember { mutableStateOf(item.previousImageGenerationData?.imageUrl) }
    var imageUrl by remember { mutableStateOf(item.imageUrl) }
    // The Saver stores only the current float, so the reveal position survives recreation.
    // Restoring builds a new Animatable at that value.
    val revealAnimation = rememberSaveable(
        saver = Saver<Animatable<Float, AnimationVector1D>, Float>(
            save = { it.value },
            restore = { Animatable(it) },
        ),
    ) { Animatable(0f) }

    // Out-of-range coverage is clamped: for example, 1.4 becomes 1.0 and -0.2 becomes 0.
    val progress = item.coverage.coerceIn(0.0f, 1.0f)
    val url = item.imageUrl
    // When a new URL arrives, the preview switches to the new previous image and the reveal jumps
    // to the current progress without animating.
    LaunchedEffect(url) {
        if (imageUrl != url) {
            previewUrl = item.previousImageGenerationData?.imageUrl
            imageUrl = url
            revealAnimation.snapTo(progress)
        }
    }
    // The reveal moves toward the current progress while showProgress is set and generation is not
    // final, and toward 1 otherwise. For example, coverage 0.3 that is not final gives 0.3, and a
    // final item gives 1. The guard skips the animation while the local URL has not yet caught up
    // with a new one.
    LaunchedEffect(progress, item.isFinal) {
        if (imageUrl == url) {
            revealAnimation.animateTo(if (showProgress && !item.isFinal) progress else 1f)
        }
    }

    // A blank URL counts as absent, so no painter or request is created for it.
    val previewModel = previewUrl?.takeUnless { it.isBlank() }
    val previewPainter = if (previewModel == null) {
        null
    } else {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(previewModel)
                .size(Size.ORIGINAL)
                .transitionFactory(Transition.Factory.NONE)
                .build()
        )
    }

    val imageModel = imageUrl.takeUnless { it.isBlank() }
    val imagePainter = if (imageModel == null) {
        null
    } else {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imageModel)
                .size(Size.ORIGINAL)
                .build()
        )
    }

    // The preview stays visible while generation is running or the reveal is still animating, and
    // then fades out.
    if (showProgress) {
        AnimatedVisibility(
            visible = !item.isFinal || revealAnimation.isRunning,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            previewPainter?.let {
                Image(it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
    }

    if (imagePainter != null) {
        // isLoaded is true only once the painter reaches the Success state. Loading and Error both
        // count as not loaded.
        val isLoaded = imagePainter.state.collectAsState().value is AsyncImagePainter.State.Success
        var isPositioned by remember { mutableStateOf(false) }
        var isRevealed by remember { mutableStateOf(false) }
        // Neither image layer draws until the image is both loaded and laid out after loading.
        // This keeps a partly ready image from flashing before the clip is applied.
        LaunchedEffect(isLoaded, isPositioned) {
            isRevealed = isLoaded && isPositioned
        }

        if (showProgress) {
            // The blurred layer draws only below the reveal line. For example, with a value of 0.4
            // on a 500px card it covers 200px to 500px, while the sharp image below covers 0px to
            // 200px.
            Box(modifier = Modifier.fillMaxSize().blurCompat(40.dp)) {
                // The blurred copy is composed only on API level 33 and above. On older versions
                // this box stays empty.
                if (Build.VERSION.SDK_INT >= 33) {
                    Image(
                        painter = imagePainter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(if (isRevealed) 1.0f else 0.0f)
                            .drawWithContent {
                                if (isRevealed) {
                                    clipRect(top = size.height * revealAnimation.value) {
                                        this@drawWithContent.drawContent()
                                    }
                                }
                            }
                            .onGloballyPositioned { if (isLoaded) isPositioned = true },
                        alignment = Alignment.TopStart,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // The preview is drawn a second time above the blurred layer, using the same
            // visibility rule as the first copy.
            AnimatedVisibility(
                visible = !item.isFinal || revealAnimation.isRunning,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                previewPainter?.let {
                    Image(it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
            }
        }

        val boxModifier = Modifier.fillMaxSize()
        // A moderated image has an 80dp blur applied to the whole box, on top of the reveal
        // clipping.
        Box(modifier = if (item.isModerated) boxModifier.blurCompat(80.dp) else boxModifier) {
            var imageModifier: Modifier = Modifier
            // Shared element transitions are skipped under Robolectric.
            if ("robolectric" != Build.FINGERPRINT) {
                // The shared-element key uses the media's sharedElementId if there is one, and
                // otherwise "media_" followed by the current URL. The matching element elsewhere
                // must use the same key for the transition to link.
                val sharedKey = item.media?.sharedElementId ?: "media_$imageUrl"
                imageModifier = imageModifier.sharedElement(rememberSharedContentState(sharedKey), this@renderMediaCard)
            }
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = imageModifier
                    .fillMaxSize()
                    .drawWithContent {
                        if (isRevealed) {
                            // The sharp image is clipped to the revealed top fraction. At a value
                            // of 1 the whole image shows.
                            clipRect(bottom = size.height * revealAnimation.value) {
                                this@drawWithContent.drawContent()
                            }
                        }
                    }
                    .onGloballyPositioned { if (isLoaded) isPositioned = true }
                    .clip(MaterialTheme.shapes.large),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Builds a two-column grid with at least minCells cells. Empty placeholder cells have a blank URL
 * and the request id "cell" followed by their index, and real images then replace them.
 */
@Composable
fun SharedTransitionScopeWrapper.renderImageGrid(
    imageUrls: List<ImageGenerationData>,
    showProgress: Boolean,
    aspectRatio: Float,
    minCells: Int,
    modifier: Modifier = Modifier,
    onImageClick: (List<ImageGenerationData>, ImageGenerationData) -> Unit,
    isPending: Boolean,
) {
    // Example: one image with minCells 4 gives 4 cells. The image replaces the first placeholder,
    // the other 3 stay empty, and the cells form 2 rows.
    val capacity = maxOf(imageUrls.size, minCells)
    val images = ArrayList<ImageGenerationData>(capacity)
    for (cellIndex in 0 until capacity) {
        images.add(
            ImageGenerationData(
                media = null,
                requestId = "cell$cellIndex",
                imageUrl = "",
                coverage = 0.0f,
                isFinal = false,
            )
        )
    }

    // An image keeps the cell with its id, otherwise it takes the first empty cell.
    for (image in imageUrls) {
        // An image whose requestId is already in the list overwrites that cell, so a duplicate id
        // replaces the earlier entry. An image is dropped only when no blank-URL cell is left.
        val existingIndex = images.indexOfFirst { it.requestId == image.requestId }
        if (existingIndex == -1) {
            val availableIndex = images.indexOfFirst { it.imageUrl.isBlank() }
            if (availableIndex != -1) {
                images[availableIndex] = image
            }
        } else {
            images[existingIndex] = image
        }
    }

    // With an odd count, the last row holds a single cell. Because of its weight of 1, that cell
    // spans the full width.
    val rows = images.chunked(2)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for (row in rows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                for (card in row) {
                    // Keying by requestId keeps each cell's remembered state, such as reveal
                    // progress and URLs, tied to the same image when cells change.
                    key(card.requestId) {
                        Box(modifier = Modifier.weight(1.0f)) {
                            renderGridCell(
                                item = card,
                                aspectRatio = aspectRatio,
                                onClick = { onImageClick(imageUrls, it) },
                                isPending = isPending,
                                showProgress = showProgress,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A cell is clickable only when its URL is not blank, the item is final, and it is not moderated.
 * Its height is capped at 60% of the screen height, so an 800dp screen allows at most 480dp, and
 * aspectRatio then sets the width-to-height ratio.
 */
@Composable
fun SharedTransitionScopeWrapper.renderGridCell(
    item: ImageGenerationData,
    aspectRatio: Float,
    modifier: Modifier = Modifier,
    onClick: (ImageGenerationData) -> Unit,
    isPending: Boolean,
    showProgress: Boolean,
) {
    val urlMissing = item.imageUrl.isBlank()
    val isModerated = item.isModerated
    val isClickable = !urlMissing && item.isFinal && !isModerated

    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()

    Box(
        modifier = modifier
            .animateContentSize()
            .sizeIn(maxHeight = (screenHeight * 0.6f).dp)
            .aspectRatio(aspectRatio)
            .clip(MaterialTheme.shapes.large)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                enabled = isClickable,
                onClick = { onClick(item) },
            ),
    ) {
        // The background is a shimmer while the item is pending and progress is shown, and a solid
        // placeholder colour otherwise. The media is drawn over it.
        if (isPending && showProgress) {
            renderShimmerText(Modifier.fillMaxSize())
        } else {
            // Colours come from LocalAppColors when provided. Otherwise they are built by the
            // factory from the local theme mode, or from the system theme mode when that is null.
            val colors = LocalAppColors.current
                ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
            Box(modifier = Modifier.fillMaxSize().background(colors.placeholder))
        }
        when (item.type) {
            MediaType.IMAGE -> renderMediaCard(item = item, showProgress = showProgress)
            MediaType.VIDEO -> renderAuthorName(item = item)
        }
        // Moderated cells get a centred icon overlay above the media.
        if (isModerated) {
            renderSourcesHeader()
        }
    }
}

/**
 * Draws the EyeSlash icon centred at 56dp twice. The first copy is faint black, shifted 1dp to the
 * right, and has no description, so it acts as a shadow. The second copy carries the label text
 * and uses the primary text colour at 40% alpha.
 */
@Composable
fun BoxScope.renderSourcesHeader() {
    val iconModifier = Modifier.size(56.dp).align(Alignment.Center)
    val icon = AppIcons.EyeSlash
    AppIcon(icon, null, iconModifier.offset(x = 1.dp), Color.Black.copy(alpha = 0.2f))
    val label = stringResource(2131820658)
    val colors = LocalAppColors.current
        ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
    AppIcon(icon, label, iconModifier, colors.textPrimary.copy(alpha = 0.4f))
}

@Composable
fun renderTextBlock(text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The full-width, vertically padded Row hosts SummaryMarkdown, with its three flags passed
        // through unchanged.
        SummaryMarkdown(text, false, true, false)
    }
}

/**
 * Adds a chip to the builder for inline citation or searched-image nodes and then returns null.
 * Any other node gets defaultContent()'s result. When a handled node lacks its item, agent
 * message, id, URL or card, nothing is appended, defaultContent is not called, and the result is
 * null.
 */
fun appendNodeToBuilder(
    item: ChatUiItem?,
    sendEvent: (ChatEvent) -> Unit,
    node: AstNode,
    richTextStringBuilder: RichTextString.Builder,
    defaultContent: () -> Int?,
): Int? {
    val type = node.type
    var result: Int? = null
    if (type is AstRenderInline) {
        when (val inline = type.metadata) {
            is RenderInlineCitation -> {
                val citationId = inline.citationId
                if (citationId != null && item != null) {
                    val agent = item.agentMessage
                    if (agent != null) {
                        val sourceUrl = agent.getCitationUrl(citationId)
                        // source is a pair of (title, favicon URL) used for the chip.
                        val source: Pair<String?, String?>? = if (sourceUrl == null) {
                            null
                        } else {
                            run {
                                val authority: String? = Uri.parse(sourceUrl).authority
                                val domain = authority.toString()
                                    .removePrefix("www.")
                                    .removePrefix("m.")
                                    .takeUnless { it.isBlank() }

                                // For this domain, the first X post whose post_id appears in the
                                // URL supplies "@username" as the title and the profile image as
                                // the icon. If no post matches, the code falls through to the web
                                // results.
                                if (domain == "x.com") {
                                    val post: XPost? = agent.xSearchResults.firstOrNull { sourceUrl.contains(it.post_id) }
                                    if (post != null) {
                                        return@run Pair("@${post.username}", post.profile_image_url)
                                    }
                                }

                                val webResults = agent.webSearchResults
                                if (webResults.isNotEmpty()) {
                                    // The first web result whose URL is a substring of the
                                    // citation URL supplies the favicon. With no match the favicon
                                    // is null, and the title stays the domain.
                                    val webResult: WebSearchResult? = webResults.firstOrNull { sourceUrl.contains(it.url) }
                                    Pair(domain, webResult?.faviconUrl())
                                } else {
                                    Pair(domain, null)
                                }
                            }
                        }

                        if (source != null) {
                            val title = source.first
                            val favicon = source.second
                            // The citation id is used as the inline content id. A chip whose title
                            // and favicon are both null reserves the placeholder space but draws
                            // nothing.
                            richTextStringBuilder.appendInlineContent(
                                citationId,
                                InlineContent(
                                    initialSize = { citationPlaceholderSize() },
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                                ) {
                                    renderMediaItem(
                                        faviconUrl = favicon,
                                        title = title,
                                        modifier = Modifier.clickable {
                                            // A click sends CitationClicked with this item and
                                            // citation id, so the handler can find the source
                                            // again.
                                            sendEvent(CitationClicked(item, citationId))
                                        },
                                    )
                                },
                            )
                        }
                    }
                }
            }

            is RenderSearchedImage -> {
                val imageId = inline.imageId
                if (item != null) {
                    val agent = item.agentMessage
                    if (agent != null) {
                        // A missing card means nothing is appended for this image node.
                        val imageCard = agent.getCardAttachment(imageId)
                        if (imageCard != null) {
                            richTextStringBuilder.appendInlineContent(
                                imageId,
                                InlineContent(
                                    initialSize = { imagePlaceholderSize() },
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                                ) {
                                    // A tap on the chip sends SearchedImageClicked carrying the
                                    // item and image id.
                                    SearchedImageChip(imageCard) {
                                        sendEvent(SearchedImageClicked(item, imageId))
                                    }
                                },
                            )
                        }
                    }
                }
            }

            else -> result = defaultContent()
        }
    } else {
        // Nodes that are not inline render nodes always go to the caller's fallback, and its value
        // is returned.
        result = defaultContent()
    }
    return result
}
