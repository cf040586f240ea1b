/*
 * Supplies two composable bodies for a login screen, and the constructor used decides which one
 * runs: app-bar actions or the main padded content. Both read the shared MutableState<State>, so a
 * new State value recomposes them, and both pass user input to the same ExistingSignInListener.
 * The app-bar body gives skipAvailable to CoroutineRunner.visibleContent together with a nested
 * remembered lambda. The content body builds remembered callbacks and passes them, with the
 * current State, to UiUtils.loginContent. Each body reads the change mask in p3 and skips itself
 * when its parameter is unchanged and the composer allows skipping.
 */
package app.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.ValueEventHandler
import app.handlers.PairEventHandler
import app.runner.CoroutineRunner
import app.ui2.UiUtils

class MfaScreenContent private constructor(private val kind: Int, private val handler: ExistingSignInListener, private val state: MutableState<State>) : (Any?, Any?, Any?) -> Unit {

    /**
     * Argument order picks the body: handler first gives kind 1, which runs the padded-content
     * branch.
     */
    constructor(handler: ExistingSignInListener, state: MutableState<State>) : this(1, handler, state)

    /**
     * State first gives kind 0, the app-bar branch, whose first argument is a RowScope.
     */
    constructor(state: MutableState<State>, handler: ExistingSignInListener) : this(0, handler, state)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val `$this$HorizonAppBar` = p1 as RowScope
                val `$composer` = p2 as Composer
                var `$dirty` = (p3 as Number).toInt()
                // When bits 6 are clear, the caller gave no change status for the RowScope, so it
                // is compared here and the mask gets 4 if it changed or 2 if it is the same.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(`$this$HorizonAppBar`)) 4 else 2
                }
                // Skips only when the masked value is exactly 18: bit 16 set, bit 1 clear and the
                // scope marked unchanged. For example, p3 = 16 with an unchanged scope becomes 18,
                // and the group is reused if the composer is skipping.
                if ((`$dirty` and 19) == 18 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The last argument keeps only the RowScope's change bits (and 14) and adds
                    // fixed flags for the other arguments.
                    CoroutineRunner.visibleContent(
                        `$this$HorizonAppBar`,
                        state.value.skipAvailable,
                        null,
                        null,
                        null,
                        null,
                        rememberComposableLambda(243253612, true, K2.d1_2(6, handler), `$composer`),
                        `$composer`,
                        (`$dirty` and 14) or 1572864
                    )
                }
                return
            }

            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var `$dirty` = (p3 as Number).toInt()
                // The same check as the app-bar branch, applied here to the PaddingValues.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((`$dirty` and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val `contentModifier$iv` = Modifier.padding(bottom = 56.dp)

                // Read once so the whole call works on one State snapshot; reading value here also
                // makes this body recompose when the state changes.
                val state = this.state.value

                // Each callback is remembered for as long as the handler instance stays the same.
                composer.startReplaceGroup(5004770)
                val `$dirty1` = composer.changedInstance(handler)
                var `it$iv` = composer.rememberedValue()
                // A callback is rebuilt when the remembered slot is still Composer.Empty on the
                // first composition, as well as when the handler instance changes.
                if (`$dirty1` || `it$iv` == Composer.Empty) {
                    `it$iv` = HandlerAction(handler, 4)
                    composer.updateRememberedValue(`it$iv`)
                }
                val `sendEmail$iv` = `it$iv` as () -> Unit
                composer.endReplaceGroup()

                // These groups must run in the same order on every composition, because remembered
                // values are matched by position.
                composer.startReplaceGroup(5004770)
                val `$dirty2` = composer.changedInstance(handler)
                var `it$iv1` = composer.rememberedValue()
                if (`$dirty2` || `it$iv1` == Composer.Empty) {
                    `it$iv1` = HandlerAction(handler, 5)
                    composer.updateRememberedValue(`it$iv1`)
                }
                val `sendGoogleOAuth$iv` = `it$iv1` as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val `$dirty3` = composer.changedInstance(handler)
                var `it$iv2` = composer.rememberedValue()
                if (`$dirty3` || `it$iv2` == Composer.Empty) {
                    `it$iv2` = HandlerAction(handler, 6)
                    composer.updateRememberedValue(`it$iv2`)
                }
                val `sendEmailCode$iv` = `it$iv2` as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val `$dirty4` = composer.changedInstance(handler)
                var `it$iv3` = composer.rememberedValue()
                if (`$dirty4` || `it$iv3` == Composer.Empty) {
                    `it$iv3` = ValueEventHandler(5, handler)
                    composer.updateRememberedValue(`it$iv3`)
                }
                val `loginWithEmailCode$iv` = `it$iv3` as (String) -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val `$dirty5` = composer.changedInstance(handler)
                var `it$iv4` = composer.rememberedValue()
                if (`$dirty5` || `it$iv4` == Composer.Empty) {
                    `it$iv4` = PairEventHandler(8, handler)
                    composer.updateRememberedValue(`it$iv4`)
                }
                val `onTotpCodeChange$iv` = `it$iv4` as (String, String) -> Unit
                composer.endReplaceGroup()

                // The padding's change bits are shifted three places into the second argument slot
                // and masked with 0x70, which matches padding as the second argument. For example,
                // dirty 4 becomes 32.
                UiUtils.loginContent(
                    state = state,
                    padding = paddingValues,
                    modifier = `contentModifier$iv`,
                    sendEmail = `sendEmail$iv`,
                    sendGoogleOAuth = `sendGoogleOAuth$iv`,
                    sendEmailCode = `sendEmailCode$iv`,
                    loginWithEmailCode = `loginWithEmailCode$iv`,
                    onTotpCodeChange = `onTotpCodeChange$iv`,
                    composer = composer,
                    `$changed` = ((`$dirty` shl 3) and 0x70) or 384
                )
                return
            }
        }
    }
}
