/*
 * Singleton composable body that shows one string resource as text. It skips its work when the
 * composer allows skipping.
 */
package app.ui5;

import app.composer.TextFactory;

import runtime.Composer;
import runtime.ComposerImpl;

public final class PreviewContent implements functions.SuspendFunction2 {
    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips only when the two low bits of the changed value equal 2 (for example, 6 & 3 = 2)
        // and the composer reports isSkipping. Any other value, such as 0 or 7, draws the text.
        if ((((Number) changedObj).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Looks up the string by resource id through the current composer, then passes null or
            // zero for every other Text parameter.
            TextFactory.Text(resources.StringResources.stringResource(composer, 2131820826), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return core.Unit.INSTANCE;
    }
}
