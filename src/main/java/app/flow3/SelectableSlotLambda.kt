/*
 * Emits one of two pieces of composable content, chosen by kind. Kind 0 sets up a layout node,
 * resolves a theme and shows a full-width title styled by it, then hands items and onSelect to
 * q0_2.t. Every other kind treats items as SwitchingAction entries and emits one PresetOption per
 * entry inside the given row scope. Each option's title and description come from the entry's
 * preset type. Its click callback is remembered per entry and calls onSelect.
 */
package app.flow3

import app.customize.AgeBucket
import app.customize.AuthState
import app.customize.ChatSession
import app.customize.CustomPreset
import app.customize.EnterRecaptcha
import app.customize.Preset
import app.customize.PresetId
import app.customize.PresetOption
import io.intercom.android.sdk.m5.home.ui.SwitchingAction
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2
import horizon.DisplayMode
import horizon.DisplayModeLocals
import horizon.HorizonLocals
import horizon.HorizonTheme
import horizon.HorizonThemeFactory

/**
 * Composable content used by two slots: [kind] 0 fills the bottom sheet with a title and the
 * option list, any other value lays out one option per entry of [items] inside a flow row.
 */
class SelectableSlotLambda(
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
    @JvmField val onSelect: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The receiver is used only by the non-zero branch, where it must be a K2.k0_2 row scope; kind
     * 0 ignores it. Both branches return Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as p3.o_2
                val changed = (changedArg as Number).toInt()
                // Content is skipped through R() only when the changed bits masked by 0x11 equal
                // exactly 16 and A() returns true.
                if ((changed and 0x11) == 16 && (composer as p3.t_2).A()) {
                    (composer as p3.t_2).R()
                } else {
                    val companion: B3.s_2 = B3.v_2.Companion
                    val arrangement: K2.i_2 = K2.p.c
                    val measurePolicy: K2.E_2 = K2.D_2.a(arrangement, B3.d_2.n, composer, 0)
                    val composerImpl = composer as p3.t_2
                    val compoundKeyHash = composerImpl.T.hashCode()
                    val localMap: p3.A0_2 = composerImpl.l()
                    val modifier: B3.v_2 = Ja.b_2.H(companion, composer)
                    val constructor: b4.i_2 = b4.j_2.b
                    composerImpl.b0()
                    // Depending on composerImpl.S, the node is created with constructor or l0() is
                    // called. The measure policy, local map and modifier are then written to it in
                    // that order.
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    p3.A_2.z(b4.j_2.f, measurePolicy, composer)
                    p3.A_2.z(b4.j_2.e, localMap, composer)
                    val setCompositeKeyHash: b4.h_2 = b4.j_2.g
                    // The key hash is written when S is true or when L() differs from the hash
                    // taken before the node was started.
                    if (composerImpl.S || composerImpl.L() != compoundKeyHash) {
                        C2.z_2.y(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    p3.A_2.z(b4.j_2.d, modifier, composer)
                    val title: String = Hf.a_2.O(composer, 2131821099)
                    val themeLocal: p3.E_2 = HorizonLocals.localTheme
                    // A theme found in HorizonLocals.localTheme is used as is. Only a missing one
                    // makes the code read the factory and display mode.
                    var theme = composerImpl.j(themeLocal) as HorizonTheme?
                    if (theme == null) {
                        val themeFactory = composerImpl.j(HorizonLocals.localThemeFactory) as HorizonThemeFactory
                        var displayMode = composerImpl.j(DisplayModeLocals.localDisplayMode) as DisplayMode?
                        if (displayMode == null) {
                            composerImpl.X(1295570122)
                            val inspectionMode = composerImpl.j(c4.T0_2.a) as Boolean
                            composerImpl.p(false)
                            // If the value read from c4.T0_2.a is true, STANDARD is used without
                            // calling E2_2.C. Otherwise that call's result chooses LIGHTS_OUT or
                            // STANDARD.
                            displayMode = if (inspectionMode) {
                                DisplayMode.STANDARD
                            } else if (E2_2.C(composerImpl, 1295571704, composerImpl, false)) {
                                DisplayMode.LIGHTS_OUT
                            } else {
                                DisplayMode.STANDARD
                            }
                        }
                        theme = themeFactory.create(displayMode, composerImpl)
                    }
                    val titleStyle: m4.n0_2 = theme.titleStyle
                    l3.b5.b(
                        title, androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 0L, null, 0L, null, null, null, 0L,
                        null, x4.y_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130044,
                    )
                    O1_2.n(composer, 0)
                    // The option list receives the same items and onSelect this lambda was built
                    // with, between the two O1_2 calls.
                    q0_2.t(items, onSelect, null, composer, 0)
                    O1_2.q(composer, 0)
                    composerImpl.p(true)
                }
            }
            else -> {
                val rowScope: K2.P0_2 = receiver as K2.k0_2
                val composer = composerArg as p3.o_2
                val changed = (changedArg as Number).toInt()
                // The low bits are filled in only when the caller left them zero: 4 if f(rowScope)
                // is true, else 2. For example, changed 0 with f false gives dirty 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as p3.t_2).f(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // Content is skipped only when dirty masked by 0x13 equals 18. With the dirty
                // value 2 from the example, 2 & 0x13 is 2, so the options are emitted.
                if ((dirty and 0x13) == 18 && (composer as p3.t_2).A()) {
                    (composer as p3.t_2).R()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    for (entry in items as List<SwitchingAction>) {
                        val presetId: PresetId = entry.id
                        val composerImpl = composer as p3.t_2
                        // Each entry's content is keyed by its presetId, matched with the closing
                        // p(false) at the end of the loop body.
                        composerImpl.V(-2026749725, presetId)
                        val preset: Preset = entry.preset
                        composerImpl.X(-436036598)
                        // Computed once and reused by both the title and the description choice.
                        val isAgeBucket = preset is AgeBucket
                        val title: String = if (isAgeBucket) {
                            s.n_2.j(composerImpl, 1875628514, 2131820962, composerImpl, false)
                        } else if (preset is AuthState) {
                            s.n_2.j(composerImpl, 1875631939, 2131820960, composerImpl, false)
                        } else if (preset is ChatSession) {
                            s.n_2.j(composerImpl, 1875635362, 2131820964, composerImpl, false)
                        } else if (preset is EnterRecaptcha) {
                            s.n_2.j(composerImpl, 1875638820, 2131820966, composerImpl, false)
                        } else {
                            // CustomPreset supplies its own title. Any preset type outside the
                            // five handled ones throws the value returned by s.n_2.l.
                            if (preset !is CustomPreset) {
                                throw s.n_2.l(1875626947, composerImpl, false)
                            }
                            composerImpl.X(1875642255)
                            composerImpl.p(false)
                            preset.title
                        }
                        composerImpl.p(false)
                        composerImpl.X(1751010214)
                        // Description follows the same type order as the title. CustomPreset again
                        // uses its own text.
                        val description: String = if (isAgeBucket) {
                            s.n_2.j(composerImpl, -906359740, 2131820961, composerImpl, false)
                        } else if (preset is AuthState) {
                            s.n_2.j(composerImpl, -906356123, 2131820959, composerImpl, false)
                        } else if (preset is ChatSession) {
                            s.n_2.j(composerImpl, -906352508, 2131820963, composerImpl, false)
                        } else if (preset is EnterRecaptcha) {
                            s.n_2.j(composerImpl, -906348858, 2131820965, composerImpl, false)
                        } else {
                            if (preset !is CustomPreset) {
                                throw s.n_2.l(-906361283, composerImpl, false)
                            }
                            composerImpl.X(-906345231)
                            composerImpl.p(false)
                            preset.description
                        }
                        composerImpl.p(false)
                        composerImpl.X(-1633490746)
                        val onSelect = this.onSelect
                        // Uses or rather than ||, so both f calls run on every pass.
                        val invalid = composerImpl.f(onSelect) or composerImpl.f(entry)
                        var onClick: Any? = composerImpl.L()
                        // Rebuild the click callback only when its inputs changed or nothing is remembered yet.
                        if (invalid || onClick === p3.n_2.b) {
                            onClick = io.intercom.android.sdk.m5.home.ui.c_2(16, onSelect, entry)
                            composerImpl.i0(onClick)
                        }
                        val onClickAction = onClick as Function0<*>
                        composerImpl.p(false)
                        // The modifier from rowScope.a is built per entry and passed as the
                        // option's last layout argument.
                        val modifier: B3.v_2 = rowScope.a(B3.v_2.Companion, true)
                        // entry.selected is passed through unchanged as the option's selected
                        // state.
                        PresetOption(title, description, entry.selected, onClickAction, modifier, composerImpl, 0)
                        composerImpl.p(false)
                    }
                }
            }
        }
        return Unit
    }
}
