/*
 * Replays one of seven composables, each taking the same action with a Composer. The kind chooses
 * which one runs, and the stored changed flags are passed with their lowest bit set.
 */
package app.capture;

import app.util.FooterHelpers;
import base.Unit;
import camera.CameraServiceProvider;
import com.google.android.gms.internal.measurement.F1_2;
import functions.Function0;
import functions.Function2;
import helpers.PlayerHelpers;
import runtime.ComposeSetter;
import runtime.Composer;

public final class DispatchingLambda implements Function2 {
    public final int kind;

    public final int changed;

    public final Function0 action;

    /**
     * The first int is changed and the second is kind, in the reverse of the field order. For
     * example, new DispatchingLambda(0, 4, a) runs CameraServiceProvider.startPreview with flags
     * updateChangedFlags(1).
     */
    public DispatchingLambda(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.action = function0;

        this.changed = i;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kinds 0 to 5 each call one fixed renderer. Any other value falls through to
        // renderFooter.
        switch (i) {
            case 0:
                PlayerHelpers.renderControls(this.action, composer, ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                PlayerHelpers.renderProgress(this.action, composer, ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                PlayerHelpers.renderTimeline(this.action, composer, ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Kind 3 calls an outside helper with the same three arguments as the other
                // branches.
                F1_2.j(this.action, composer, ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                CameraServiceProvider.startPreview(this.action, composer, ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                CameraServiceProvider.stopPreview(this.action, composer, ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                FooterHelpers.renderFooter(this.action, composer, ComposeSetter.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
