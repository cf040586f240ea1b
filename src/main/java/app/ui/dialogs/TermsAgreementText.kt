/*
 * Builds centered legal text from a template. Phrase fills the terms_link and privacy_policy_link
 * keys with localized labels, and the code then finds those labels in the result to attach URL
 * links. Each link is opened through UriLinkLauncher with the current context.
 */
package app.ui.dialogs

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.squareup.phrase.Phrase
import app.theme.appColors
import app.theme.appTypography

@Composable
fun AnimatedVisibilityScope.TermsAgreementText(
    @StringRes textRes: Int
){
    // The whole message uses the primary text color at 60% alpha. Link spans layer 80% alpha and
    // bold over it.
    val baseStyle = SpanStyle(
        color = appColors().textPrimary.copy(
            alpha = 0.6f
        )
    )
    val linkStyle = TextLinkStyles(
        style = SpanStyle(
            color = appColors().textPrimary.copy(
                alpha = 0.8f
            ),
            fontWeight = FontWeight.Bold
        )
    )

    val context = LocalContext.current
    // Each link remembers its own launcher per context, so the two links hold separate listener
    // instances.
    val termsLink = LinkAnnotation.Url(
        url = stringResource(2131821731),
        styles = linkStyle,
        linkInteractionListener = remember(context) { UriLinkLauncher(context) }
    )
    val privacyLink = LinkAnnotation.Url(
        url = stringResource(2131821730),
        styles = linkStyle,
        linkInteractionListener = remember(context) { UriLinkLauncher(context) }
    )

    val terms = stringResource(2131821058)
    val privacyPolicy = stringResource(2131820967)
    val template = stringResource(textRes)

    // The template must contain exactly these two keys. Phrase rejects a put for a key it lacks,
    // and format fails if any key stays unfilled.
    val builder = Phrase.from(template)
    builder.put("terms_link", terms)
    builder.put("privacy_policy_link", privacyPolicy)
    val message = builder.format()

    val annotatedText = buildAnnotatedString {
        append(message.toString())
        addStyle(
            style = baseStyle,
            start = 0,
            end = message.length
        )

        // Only the first occurrence of the label is linked. For example, with "Read Terms and
        // Privacy" and the label "Terms", the link covers indices 5 to 10.
        val termsStart = message.indexOf(terms)
        addLink(
            url = termsLink,
            start = termsStart,
            end = termsStart + terms.length
        )

        val privacyPolicyStart = message.indexOf(privacyPolicy)
        addLink(
            url = privacyLink,
            start = privacyPolicyStart,
            end = privacyPolicyStart + privacyPolicy.length
        )
    }

    Text(
        text = annotatedText,
        style = appTypography().subtext2,
        modifier = Modifier.padding(horizontal = 8.dp).padding(bottom = 8.dp),
        textAlign = TextAlign.Center
    )
}
