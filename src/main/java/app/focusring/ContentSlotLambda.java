/*
 * Supplies two shared composable bodies chosen by kind. Kind 0 calls Buttons.Button with the
 * string from a_2.O, the ICON style, an XLargeSize visual and a click handler kept across
 * recompositions. Any other kind calls ComposeRuntimeUtils.Icon tinted with Palette.iconColor.
 * Both bodies run only when the flag word and composer state allow; otherwise the group is
 * skipped. The two static instances cover both kinds.
 */
package app.focusring;

import widgets.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import p3.n_2;

import kotlin.Unit;

import buttonstyle.ButtonVariant;
import app.ui.iconbutton.XLargeSize;

import buttons.Buttons;

import app.icons.IconSpec;
import icons.Typography;

import appearance.Palette;

import Hf.a_2;

import handlers.ClickHandler;

import kotlin.jvm.functions.Function0;

public final class ContentSlotLambda implements kotlin.jvm.functions.Function2 {
    public static final ContentSlotLambda STANDARD_INSTANCE = new ContentSlotLambda(0);
    public static final ContentSlotLambda LIGHT_INSTANCE = new ContentSlotLambda(1);
    public final int kind;

    public ContentSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skipping needs both conditions: the low two bits of the flag word equal 2 and
                // getSkipping returns true. For example, a flag word of 6 with a skipping composer
                // skips, while 7 runs the body.
                if ((intValue & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    String string = a_2.O(composer, 2131821012);
                    IconSpec style = Typography.ICON;
                    XLargeSize visuals = new XLargeSize();
                    ButtonVariant icon = ButtonVariant.STANDARD;
                    ComposerImpl composerImpl1 = (ComposerImpl) composer;
                    composerImpl1.X(1849434622);
                    Object obj3 = composerImpl1.L();
                    // The click handler is created once and kept in the composition.
                    if (obj3 == n_2.b) {
                        obj3 = new ClickHandler(2);
                        composerImpl1.i0(obj3);
                    }
                    // ClickHandler(2) is built only when L() returns n_2.b; otherwise the object
                    // that L() returns is reused as onRefresh.
                    Function0 onRefresh = (Function0) obj3;
                    composerImpl1.p(false);
                    Buttons.Button(null, string, icon, visuals, null, style, null, null, false, null, onRefresh, composerImpl1, 384, 6, 977);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                composer = (Composer) obj;
                int intVal = ((Number) obj2).intValue();
                // Kind 1 and any other kind value land here.
                if ((intVal & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    IconSpec indicatorStyle = new IconSpec(2131231362, false);
                    ComposeRuntimeUtils.Icon(indicatorStyle, null, null, Palette.iconColor, false, composer, 48, 20);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
