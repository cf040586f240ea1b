/*
 * Replays one of two label-like composables from a stored value, two sizes, a modifier and stored
 * flags. Kinds 0 and 1 treat the value as a Set and draw an AvatarStack; any other kind treats it
 * as a String and draws LabelText. Invoking with a value of the wrong type for its kind throws
 * ClassCastException.
 */
package app.ui5;

import java.util.Set;

import runtime.ComposeSetter;
import runtime.Composer;

public final class SetContentLambda implements functions.SuspendFunction2 {
    public final int kind;
    /**
     * Holds a Set for kinds 0 and 1, and a String for every other kind.
     */
    public final Object value;
    public final float width;
    public final float height;
    public final ui.Modifier modifier;
    public final int changedFlags;

    public SetContentLambda(Object value, float width, float height, ui.Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // The lowest bit of the stored flags is forced on; for example, 0 becomes 1.
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Set set = (Set) value;
                    float h = this.height;
                    ui.Modifier mod = this.modifier;
                    // Arguments go in the order set, width, height, modifier, then the composer
                    // and flags. Kind 1 below makes the same call.
                    ComposeBlocks.AvatarStack(set, width, h, mod, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    Set set = (Set) value;
                    float h = this.height;
                    ui.Modifier mod = this.modifier;
                    ComposeBlocks.AvatarStack(set, width, h, mod, composer, updated);
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    float h = this.height;
                    ui.Modifier mod = this.modifier;
                    // The other kinds reuse the same width, height and modifier, but pass the
                    // value as text to UiHelpers.LabelText.
                    app.compose.util.UiHelpers.LabelText((String) value, width, h, mod, composer, updated);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
