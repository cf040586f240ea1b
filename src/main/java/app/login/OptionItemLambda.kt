/*
 * Composable item body for a lazy list that draws one of three sign-in option buttons, chosen by
 * index, each wired to the same onClick and enabled values. Index 0 shows the SSO icon and label,
 * index 1 the Google ones, and any other index the e-mail ones. The three branches differ only in
 * icon and string resource.
 */
package app.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.login.ScreenLambdas
import icons.LoginIcons
import res.ResourceStrings

/**
 * Instances are passed as item content; invoke receives the item scope, the composer and the
 * changed flags.
 */
class OptionItemLambda(
    val index: Int,
    val onClick: () -> Unit,
    val enabled: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, m: Composer, i: Int) {
        when (index) {
            0 -> {
                // Skip the item when the composer reports that nothing has changed.
                val dirty = if ((i and 6) == 0) i or (if (m.changed(itemScope)) 4 else 2) else i
                // The scope's changed state is only asked for when i and 6 is zero. For example, i
                // = 16 with an unchanged scope gives dirty = 18, and 18 and 0x13 is 18, so a
                // skipping composer jumps to the group end. With i = 0, dirty is 2 or 4, which
                // never matches, so the button is drawn.
                if ((dirty and 0x13) == 18 && m.skipping) {
                    m.skipToGroupEnd()
                } else {
                    ScreenLambdas.OptionButton(
                        LoginIcons.Sso,
                        ResourceStrings.load(m, R.string.login_option_sso),
                        onClick,
                        LazyItemScope.a(
                            itemScope,
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 16f, 0.0f, 2
                            )
                        ),
                        null,
                        enabled,
                        m,
                        0,
                        16,
                    )
                }
            }

            1 -> {
                // Same skip test as the SSO branch, here for the Google button.
                val dirty = if ((i and 6) == 0) i or (if (m.changed(itemScope)) 4 else 2) else i
                if ((dirty and 0x13) == 18 && m.skipping) {
                    m.skipToGroupEnd()
                } else {
                    ScreenLambdas.OptionButton(
                        LoginIcons.Google,
                        ResourceStrings.load(m, R.string.login_option_google),
                        onClick,
                        LazyItemScope.a(
                            itemScope,
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 16f, 0.0f, 2
                            )
                        ),
                        null,
                        enabled,
                        m,
                        0,
                        16,
                    )
                }
            }

            else -> {
                // Any index other than 0 or 1 lands here and draws the e-mail button.
                val dirty = if ((i and 6) == 0) i or (if (m.changed(itemScope)) 4 else 2) else i
                if ((dirty and 0x13) == 18 && m.skipping) {
                    m.skipToGroupEnd()
                } else {
                    ScreenLambdas.OptionButton(
                        LoginIcons.Email,
                        ResourceStrings.load(m, R.string.login_option_email),
                        onClick,
                        LazyItemScope.a(
                            itemScope,
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 16f, 0.0f, 2
                            )
                        ),
                        null,
                        enabled,
                        m,
                        0,
                        16,
                    )
                }
            }
        }
    }
}
