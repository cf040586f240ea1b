/*
 * Renders voice personalities as a horizontally scrolling row of tappable cards. PersonalityList
 * lays out one PersonalityCard per entry and, on first composition, scrolls so the first card
 * whose personality is marked selected comes into view. Each card gets its border and background
 * from two separate inputs: the personality's own selected flag and the isSelected argument. It
 * gets its icon and title from the ordinal of the PersonalityType that matches the personality id.
 * Colours come from the provided app palette, or from one built for the current or system theme
 * mode. A private preset list of personalities is also declared here.
 */
package app.flow3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.icons.AppIcon
import app.icons.IconSpec
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.appColors
import app.theme.systemThemeMode
import app.voice.Personality
import app.voice.token.PersonalityId
import app.voice.token.PersonalityType
import androidx.compose.ui.res.stringResource
import app.theme.LocalThemeMode

private val registeredPersonalities: List<Personality> = listOf(
    Personality(PersonalityId(PersonalityType.ASSISTANT.value), "Assistant", true, false, false, false),
    Personality(PersonalityId(PersonalityType.THERAPIST.value), "\"Therapist\"", false, false, false, false),
    Personality(PersonalityId(PersonalityType.ROMANTIC.value), "Romantic", false, false, true, false),
    Personality(PersonalityId(PersonalityType.SEXY.value), "Sexy", false, false, true, false),
    Personality(PersonalityId(PersonalityType.UNHINGED.value), "Unhinged", true, false, true, false).copy(kids = true),
    Personality(PersonalityId(PersonalityType.DOCTOR.value), "Grok \"Doc\"", true, false, false, false),
    Personality(PersonalityId(PersonalityType.ARGUMENTATIVE.value), "Argumentative", true, false, true, false),
    Personality(PersonalityId(PersonalityType.TRANSLATOR.value), "Translator", false, false, false, false)
)

@Composable
fun PersonalityCard(
    personality: Personality,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Two flags drive the styling: isActive is the personality's own selected flag, while
    // isSelected is the caller's argument; for example, isSelected true with isActive false gives
    // SelectedCardBackground and no border.
    val isActive: Boolean = personality.selected
    // The border is left out only for a selected card that is not active
    val showBorder: Boolean = !isSelected || isActive
    // An active card gets a 2 dp accent border and an inactive one a 1 dp border-colour border;
    // showBorder decides whether either is drawn.
    val (borderWidth, borderColor) = if (isActive) {
        // The palette falls back to one built for the current theme variant, or for the system theme mode
        // when no variant is provided.
        Pair(2.dp, (LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())).accent)
    } else {
        Pair(1.dp, (LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())).border)
    }
    val background: Color = if (isSelected) {
        SelectedCardBackground
    } else {
        (LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())).surface
    }
    // The content is clipped to the large shape before the background is painted, so both follow
    // the same corners; the intrinsic-max width and height size the card to its widest and tallest
    // child, with a 100 dp minimum width.
    val baseModifier: Modifier = modifier
        .clip(MaterialTheme.shapes.large)
        .background(background, MaterialTheme.shapes.large)
        .widthIn(min = 100.dp)
        .width(IntrinsicSize.Max)
        .height(IntrinsicSize.Max)
    val cardModifier: Modifier = if (showBorder) {
        baseModifier.border(borderWidth, borderColor, MaterialTheme.shapes.large)
    } else {
        baseModifier
    }
    // The click modifier comes after the border, so taps anywhere inside the bordered card run
    // onClick.
    Box(modifier = cardModifier.clickable { onClick() }) {
        // The highlight animates in and out whenever the personality's selected flag changes, and
        // spans the full card width.
        AnimatedVisibility(visible = personality.selected, modifier = Modifier.fillMaxWidth()) {
            PersonalityHighlight(personality)
        }
        // This icon and the kids label below are both placed in the top-end corner with the same
        // 12 dp padding.
        if (personality.searchEnabled) {
            AppIcon(
                IconSpec(2131230941, false),
                null,
                Modifier.padding(12.dp).size(18.dp).align(Alignment.TopEnd),
                Color(0xFF5A99FF)
            )
        }
        if (personality.kids) {
            Text(
                stringResource(2131821088),
                Modifier.padding(12.dp).align(Alignment.TopEnd),
                color = appColors().muted,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // An inactive title uses the accent colour at 85% alpha, and the same colour also tints
        // the card icon.
        val titleColor: Color = if (isActive) {
            (LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())).accent
        } else {
            (LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())).accent.copy(alpha = 0.85f)
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val id: String = personality.id.value
            // The icon is picked by enum ordinal, not by id string, so reordering PersonalityType
            // constants changes which icon each personality gets; an id that fromValue cannot
            // match yields null and shares ordinal 0's icon, and an ordinal above 14 throws.
            val icon: IconSpec = when (PersonalityType.fromValue(id)?.ordinal) {
                null -> IconSpec(2131230938, false)
                0 -> IconSpec(2131230938, false)
                1 -> IconSpec(2131230980, false)
                2 -> IconSpec(2131230958, false)
                3 -> IconSpec(2131230991, false)
                4 -> IconSpec(2131230986, false)
                5 -> IconSpec(2131230937, false)
                6 -> IconSpec(2131230978, false)
                7 -> IconSpec(2131230967, false)
                8 -> IconSpec(2131230990, false)
                9 -> IconSpec(2131230968, false)
                10 -> IconSpec(2131230969, false)
                11 -> IconSpec(2131230952, false)
                12 -> IconSpec(2131230985, false)
                13 -> IconSpec(2131230963, false)
                14 -> IconSpec(2131230964, false)
                else -> throw NoWhenBranchMatchedException()
            }
            AppIcon(icon, null, tint = titleColor)
            Row {
                // Titles use the same ordinal scheme as the icon, but here an unmatched id gives
                // null instead of ordinal 0's entry.
                val titleRes: Int? = when (PersonalityType.fromValue(id)?.ordinal) {
                    null -> null
                    0 -> 2131821073
                    1 -> 2131821105
                    2 -> 2131821078
                    3 -> 2131821111
                    4 -> 2131821109
                    5 -> 2131821071
                    6 -> 2131821098
                    7 -> 2131821076
                    8 -> 2131821110
                    9 -> 2131821092
                    10 -> 2131821095
                    11 -> 2131821075
                    12 -> 2131821108
                    13 -> 2131821089
                    14 -> 2131821090
                    else -> throw NoWhenBranchMatchedException()
                }
                // Unknown personality types fall back to their own name
                val title: String = (if (titleRes != null) stringResource(titleRes) else null) ?: personality.defaultName
                // Baseline alignment keeps the title and the smaller 18+ label on one text line
                // despite their different typography.
                Text(title, Modifier.alignByBaseline(), color = titleColor)
                // Spacer(Modifier.width(4.dp)) is called just before the adult tag inside the baseline-aligned row.
                if (personality.mature) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        "18+",
                        Modifier.alignByBaseline(),
                        color = appColors().muted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/**
 * Every card receives isConnected as its isSelected argument, so all cards share the same selected
 * styling; when onPersonalitySelected is null, taps do nothing.
 */
@Composable
fun PersonalityList(
    personalities: List<Personality>,
    isConnected: Boolean,
    modifier: Modifier = Modifier,
    onPersonalitySelected: ((Personality) -> Unit)? = null
) {
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        items(personalities) { personality ->
            PersonalityCard(personality, isConnected, onClick = { onPersonalitySelected?.invoke(personality) })
        }
    }
    val configuration = LocalConfiguration.current
    // The configured screen height is turned into a Dp through the current density, and only its
    // numeric value is used below.
    val screenHeight = with(LocalDensity.current) { configuration.screenHeightDp.toDp() }
    // Scroll offset of a tenth of the screen height
    val scrollOffset: Int = -(screenHeight.value * 0.1f).toInt()
    // Keyed on Unit, this runs only when the list first enters composition, so later changes to
    // the selection or the list do not scroll again.
    LaunchedEffect(Unit) {
        // indexOfFirst returns -1 for an empty list or when no personality is selected, and the
        // check below then skips scrolling.
        val selectedIndex = personalities.indexOfFirst { it.selected }
        if (selectedIndex >= 0) {
            listState.scrollToItem(selectedIndex, scrollOffset)
        }
    }
}
