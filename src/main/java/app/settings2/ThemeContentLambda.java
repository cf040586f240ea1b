/*
 * Two composable bodies for a themed screen frame. The default kind builds a kind-0
 * ThemeContentLambda through x3.e_2.e and passes it, with SettingsComposableKeys.composableKey1
 * and a long from I3.B_2.j, to uf.f_2.e. Kind 0 draws ThemeSurface.Surface with a remembered back
 * callback, or nothing when hideBack is true.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import surfaces.ThemeSurface;

public final class ThemeContentLambda implements Function2 {

    /**
     * Kind 0 draws the surface; any other value runs the default branch.
     */
    public final int $r$kind;
    public final boolean hideBack;
    public final GrokCustomizationComponent viewModel;

    public ThemeContentLambda(boolean hideBack, GrokCustomizationComponent purchaseState, int i) {
        this.$r$kind = i;
        this.hideBack = hideBack;
        this.viewModel = purchaseState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.$r$kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else if (!this.hideBack) {
                    ThemeSurface themeSurface = ThemeSurface.INSTANCE;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(5004770);
                    GrokCustomizationComponent purchaseState = this.viewModel;
                    // The callback is rebuilt only when the component argument changed or the
                    // remembered value equals p3.n_2.b. Otherwise the earlier SettingsClickHandler
                    // instance is reused, so Surface receives the same callback object across
                    // recompositions.
                    boolean zChanged = composerImpl2.changed(purchaseState);
                    Object objRememberedValue = composerImpl2.rememberedValue();
                    if (zChanged || objRememberedValue == p3.n_2.b) {
                        // SettingsClickHandler kind 7 falls to its default branch, which runs
                        // authHolder.onBack.
                        objRememberedValue = new SettingsClickHandler(purchaseState, 7);
                        composerImpl2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composerImpl2.p(false);
                    themeSurface.Surface(null, null, function0, composerImpl2, 0, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl3;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The same value is read on every run; the trailing 0L arguments are also
                    // fixed.
                    long jJ = I3.B_2.j;
                    GrokCustomizationComponent viewModel = this.viewModel;
                    // A new kind-0 lambda is created on every run, carrying the same hideBack and
                    // component. It is wrapped under the fixed key 1105581011 before being handed
                    // to the layout call.
                    uf.f_2.e(x3.e_2.e(1105581011, new ThemeContentLambda(this.hideBack, viewModel, 0), composer), null, SettingsComposableKeys.composableKey1, null, null, jJ, 0L, 0L, false, false, composer, 196998, 0, 2010);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
