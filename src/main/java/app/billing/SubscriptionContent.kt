/*
 * Draws a subscription paywall in Compose and passes plan choices back to a SuperGrokComponent.
 * PaywallScreen collects the component's state, asks PaywallEffects to notify the component once
 * that the screen is shown, and builds a Scaffold. The Scaffold has a title bar on top, the plan
 * cards at the bottom and the subtitle as its body. Tapping a card sends that offer's token to
 * onPlanTokenSelected. The next emitted State then decides which card is drawn as selected or
 * active.
 */
package app.billing

import ai.x.grok.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.squareup.phrase.Phrase
import app.theme.appColors
import app.theme.appTypography

/**
 * Sample offer used only by the preview state below; its key and token are both "1".
 */
private val superGrokOffer: Offer =
    Offer(
        key = "1",
        id = null,
        token = "1",
        title = "Super Grok",
        price = "$30",
        period = "per month",
        trialPeriod = null,
        tags = emptyList(),
        productId = "super_grok",
    )

/**
 * Second sample offer; clicking a card built from it would pass token "2" to onSelect.
 */
private val superGrokHeavyOffer: Offer =
    Offer(
        key = "2",
        id = null,
        token = "2",
        title = "SuperGrok Heavy",
        price = "$300",
        period = "per year",
        trialPeriod = null,
        tags = emptyList(),
        productId = "super_grok",
    )

const val DEFAULT_INDEX = 0

/**
 * Fixed State built from the two sample offers, where only the Pro entry is selected, neither is
 * active, and isLoading is false.
 */
private val preview =
    State(
        source = "preview",
        offers = listOf(superGrokOffer, superGrokHeavyOffer),
        superGrokOffer =
            RenderOffer(
                name = "SuperGrok",
                offer = superGrokOffer,
                isActive = false,
                isSelected = false,
                source = null,
            ),
        superGrokProOffer =
            RenderOffer(
                name = "SuperGrok Pro",
                offer = superGrokHeavyOffer,
                isActive = false,
                isSelected = true,
                source = null,
            ),
        selectedOfferKey = "1",
        isLoading = false,
    )

/**
 * Lays out one full-width row with 32dp side padding: an icon, an 8dp gap, then the text in the
 * title1 style.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun TitleSection(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(painterResource(2131231818), null)
        Spacer(Modifier.size(8.dp))
        Text(
            text = text,
            style = appTypography().title1,
        )
    }
}

/**
 * Stacks a tinted image above the subtitle, centred horizontally, with fixed gaps before and
 * after.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun SubtitleSection(
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))
        Spacer(Modifier.height(16.dp))
        Image(
            painter = painterResource(2131230819),
            contentDescription = "Super Grok",
            modifier = Modifier.padding(horizontal = 16.dp),
            colorFilter = ColorFilter.tint(appColors().accent),
        )
        Spacer(Modifier.height(8.dp))

        // The gradient runs from accent at the left edge to highlight at the right edge across the
        // text's width.
        Text(
            text = subtitle,
            style =
                appTypography().headline1.copy(
                    brush =
                        Brush.horizontalGradient(
                            listOf(appColors().accent, appColors().highlight),
                        ),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Shows up to two plan cards side by side, and a null offer simply omits its card. Because each
 * card has weight 1f, two cards split the width evenly, and a lone card takes the full width.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PlanOptions(
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    superGrok: RenderOffer?,
    superGrokPro: RenderOffer?,
) {
    // The row background and both cards share this shape, so their corners line up.
    val shape = MaterialTheme.shapes.large
    Row(
        modifier =
            Modifier
                // Lets both cards stretch to the height of the taller one.
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(appColors().surface.copy(alpha = 0.8f), shape)
                .padding(2.dp),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        if (superGrok != null) {
            PlanCard(
                shape = shape,
                onSelect = onSelect,
                offer = superGrok,
                modifier = Modifier.weight(1f),
            )
        }

        if (superGrokPro != null) {
            PlanCard(
                shape = shape,
                onSelect = onSelect,
                offer = superGrokPro,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Draws one plan as a tappable card that reports offer.offer.token through onSelect. A selected
 * card gets an accent border over an overlay background, and an active card shows a fixed string
 * instead of its price.
 */
@Composable
fun PlanCard(
    shape: CornerBasedShape,
    onSelect: (String) -> Unit,
    offer: RenderOffer,
    modifier: Modifier = Modifier,
    priceStyle: TextStyle = appTypography().body.copy(fontWeight = FontWeight.Bold),
    nameStyle: TextStyle = appTypography().subtext1.copy(fontWeight = FontWeight.SemiBold),
) {
    // Clipping to the shape before the border and background keeps the fill inside the rounded
    // corners.
    val selectedModifier =
        Modifier
            .clip(shape)
            .border(4.dp, appColors().accent.copy(alpha = 0.8f), shape)
            .background(appColors().surfaceOverlay, shape)
            .padding(horizontal = 18.dp, vertical = 16.dp)
            .fillMaxWidth()
    // Unselected cards keep a transparent border of the same width so both states have the same size.
    val defaultModifier =
        Modifier
            .border(4.dp, Color.Transparent, shape)
            .padding(horizontal = 18.dp, vertical = 16.dp)
            .fillMaxWidth()
    Column(
        modifier =
            modifier
                .clip(shape)
                .clickable(enabled = !offer.isActive) { onSelect(offer.offer.token) }
                .fillMaxHeight()
                .then(if (offer.isSelected) selectedModifier else defaultModifier),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = offer.name,
            style = nameStyle,
        )
        Spacer(Modifier.size(8.dp))
        if (offer.isActive) {
            Text(
                text = stringResource(2131821695),
                style = priceStyle,
            )
        } else {
            // Phrase fills the price key in the pattern, so with price "$30" the pattern's price
            // placeholder becomes "$30". The put call fails if the pattern lacks that key.
            val priceText =
                Phrase.from(stringResource(2131821701))
                    .put("price", offer.offer.price)
                    .format()
                    .toString()
            Text(
                text = priceText,
                style = priceStyle,
            )
        }
    }
}

/**
 * Top-level screen: reads the component's state, wires card taps back to the component, and fires
 * the shown effect.
 */
@Composable
fun PaywallScreen(
    component: SuperGrokComponent,
    modifier: Modifier = Modifier,
) {
    // Each new value emitted by component.state triggers recomposition with the fresh offers.
    val state by component.state.collectAsState()
    PaywallEffects(component)
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TitleSection(
                text = stringResource(R.string.supergrok_title),
            )
        },
        bottomBar = {
            PlanOptions(
                onSelect = { token ->
                    component.onPlanTokenSelected(token)
                },
                superGrok = state.superGrokOffer,
                superGrokPro = state.superGrokProOffer,
            )
        },
    ) { padding ->
        SubtitleSection(
            subtitle = stringResource(R.string.supergrok_subtitle),
            modifier = Modifier.padding(padding),
        )
    }
}

/**
 * Tells the component that the screen has appeared, passing the current Context and its Resources.
 */
@Composable
fun PaywallEffects(component: SuperGrokComponent) {
    val context = LocalContext.current
    val res = context.resources
    // With a Unit key this runs once when the effect enters composition, and does not run again on
    // recomposition.
    LaunchedEffect(Unit) {
        component.onScreenShown(context, res)
    }
}
