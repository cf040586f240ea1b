/*
 * Lays out a centred column with the avatar block (image, optional badge button, display name),
 * then, for signed-in users, the e-mail and username in monospace secondary text. ProfileAvatar
 * picks the image and the name by profile type. The avatar and the badge call the same click
 * handler.
 */
package grok.userprofile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import avatar.Avatar
import avatar.AvatarSize
import buttons.AppButtonColors
import buttons.ButtonSize
import components.AppButton
import icons.AppIcons
import app.theme.appColors
import app.theme.appTypography
import userprofile.AnonUserProfile
import userprofile.LoggedInUserProfileData
import userprofile.UserProfileData

// The profile's header on the settings page: the avatar (with its edit badge) and the name, e-mail and X handle.

@Composable
fun ProfileHeader(
    userProfileData: UserProfileData,
    showBadge: Boolean,
    onProfileClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before fillMaxWidth, so the column spans the full width while its content is
    // inset by 16 dp.
    Column(
        modifier.padding(16.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn for every profile type, so a guest still sees an avatar and a name.
        ProfileAvatar(userProfileData, showBadge, onProfileClick)
        if (userProfileData is LoggedInUserProfileData) {
            // Blank values count as absent and their row is omitted.
            val email = userProfileData.email?.takeUnless { it.isBlank() }
            val fontFamily = FontFamily.Monospace
            if (email != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    email,
                    color = appColors().textSecondary,
                    style = appTypography().subtext2.copy(fontFamily = fontFamily)
                )
            }
            val username = userProfileData.xUserName?.takeUnless { it.isBlank() }
            if (username != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    username,
                    color = appColors().textSecondary,
                    style = appTypography().subtext2.copy(fontFamily = fontFamily)
                )
            }
        }
    }
}

@Composable
fun ColumnScope.ProfileAvatar(profile: UserProfileData, showBadge: Boolean, onClick: () -> Unit) {
    // The when covers both profile kinds; a guest gets no image URL and a name taken from a string
    // resource.
    val (avatarUrl, name) = when (profile) {
        AnonUserProfile -> Pair(null, stringResource(2131820594))
        is LoggedInUserProfileData -> Pair(profile.profileImage, profile.displayName)
    }
    // A guest never shows the badge, even when showBadge is true.
    val badgeVisible = showBadge && profile is LoggedInUserProfileData
    Box(Modifier) {
        // highlighted follows badgeVisible, so the avatar's highlight and the badge always appear
        // together.
        Avatar(
            avatarUrl,
            modifier = Modifier.align(Alignment.Center),
            onClick = onClick,
            size = AvatarSize.Large,
            highlighted = badgeVisible
        )
        // Drawn after the avatar inside the Box, so the badge sits on top at the bottom-end corner
        // and fires the same onClick.
        if (badgeVisible) {
            AvatarBadgeButton(onClick, Modifier.align(Alignment.BottomEnd))
        }
    }
    Spacer(Modifier.height(8.dp))
    Text(name)
}

@Composable
fun AvatarBadgeButton(onClick: () -> Unit, modifier: Modifier) {
    // A default-sized icon button, filled with the highlight colour and showing primary-coloured
    // content.
    AppButton(
        modifier = modifier,
        colors = AppButtonColors(containerColor = appColors().highlight, contentColor = appColors().textPrimary),
        size = ButtonSize(),
        icon = AppIcons.Badge,
        onClick = onClick
    )
}
