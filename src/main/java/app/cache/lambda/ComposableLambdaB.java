/*
 * Holds the captured arguments of one of seven composable calls and replays that call when invoked
 * with a Composer and an int. Every branch forms its flags the same way: changed with bit 0 set,
 * passed through updateChangedFlags, while the incoming int is ignored. Five typed constructors
 * fix kind at 0 to 4; the last constructor takes kind as a parameter and serves kind 5 and the
 * default branch, which share its field layout. Fields are reused across kinds, so modifier holds
 * a String for kind 2 and a T2.e_2 for kind 3.
 */
package app.cache.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.customize.CustomizationScreensKt;

import app.history.recentlydeleted.Data;

import capture.CaptureSessionHolder;

import com.google.android.gms.internal.measurement.F1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.composer.g5_2;
import app.composer.y5_2;

import style.ButtonStyle;

import suggestions.Suggestions;

import theme.ThemeUtils;

// Shared recomposition lambda: kind selects which composable is called again with the captured arguments.
public final class ComposableLambdaB implements Function2 {
    public final int kind;
    /**
     * Named data but holds the boolean argument of the captured call; each branch passes it as-is.
     */
    public final boolean data;
    public final Object modifier;
    public final Object payload;
    public final Object content;
    /**
     * Holds a ComposableLambdaImpl, Function2, ButtonStyle or Function0 depending on kind.
     */
    public final Object extra;
    /**
     * The single changed mask; every target here receives exactly one flag argument after the
     * Composer.
     */
    public final int changed;

    public ComposableLambdaB(Modifier modifier, boolean z, Function2 function2, Function2 function22, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.data = z;
        this.payload = function2;
        this.content = function22;
        this.extra = composableLambda;
        this.changed = i;
    }

    /**
     * Kind 4, for ActionTile: the ButtonStyle goes to extra and the Function1 to content.
     */
    public ComposableLambdaB(String str, boolean z, Function1 function1, ButtonStyle buttonStyle, Modifier modifier, int i) {
        this.kind = 4;
        this.payload = str;
        this.data = z;
        this.content = function1;
        this.extra = buttonStyle;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Kind 2 keeps the String in modifier, not payload, and invoke casts it back from there.
     */
    public ComposableLambdaB(Function2 function2, String str, boolean z, Function2 function22, Function2 function23, int i) {
        this.kind = 2;
        this.payload = function2;
        this.modifier = str;
        this.data = z;
        this.content = function22;
        this.extra = function23;
        this.changed = i;
    }

    /**
     * Kind 3: scrollPosition goes to modifier and composerInput to content.
     */
    public ComposableLambdaB(boolean z, T2.e_2 scrollPosition, Function0 function0, g5_2 composerInput, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i) {
        this.kind = 3;
        this.data = z;
        this.modifier = scrollPosition;
        this.payload = function0;
        this.content = composerInput;
        this.extra = composableLambda;
        this.changed = i;
    }

    public ComposableLambdaB(boolean z, String str, ButtonStyle buttonStyle, Function0 function0, Modifier modifier, int i) {
        this.kind = 1;
        this.data = z;
        this.payload = str;
        this.content = buttonStyle;
        this.extra = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * kind comes from i2. With 5, invoke calls PresetOption and casts payload and content to
     * String; any value outside 0 to 5 reaches SuggestionChips, which casts payload to Data and
     * content to Function1.
     */
    public ComposableLambdaB(Object obj, Object obj2, boolean z, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.payload = obj;
        this.content = obj2;
        this.data = z;
        this.extra = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing 1 sets bit 0, marking the restarted call as forced; the int read just
                // above is discarded.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ThemeUtils.ListRow((Modifier) this.modifier, this.data, (Function2) this.payload, (Function2) this.content, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.extra, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonStyle buttonStyle = (ButtonStyle) this.content;
                Function0 function0 = (Function0) this.extra;
                Modifier modifier2 = (Modifier) this.modifier;
                // Argument order differs from field order: the boolean comes first, then the
                // String from payload.
                F1_2.f(this.data, (String) this.payload, buttonStyle, function0, modifier2, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.google.android.gms.internal.play_billing.i_2.A((Function2) this.payload, (String) this.modifier, this.data, (Function2) this.content, (Function2) this.extra, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                T2.e_2 scrollPosition = (T2.e_2) this.modifier;
                androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.extra;
                y5_2.l(this.data, scrollPosition, (Function0) this.payload, (g5_2) this.content, composableLambda, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonStyle buttonStyle2 = (ButtonStyle) this.extra;
                Modifier modifier3 = (Modifier) this.modifier;
                CaptureSessionHolder.ActionTile((String) this.payload, this.data, (Function1) this.content, buttonStyle2, modifier3, composer5, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function02 = (Function0) this.extra;
                Modifier modifier4 = (Modifier) this.modifier;
                CustomizationScreensKt.PresetOption((String) this.payload, (String) this.content, this.data, function02, modifier4, composer6, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            // Reached for every kind not listed, including one set by the last constructor with an
            // i2 other than 0 to 5.
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function03 = (Function0) this.extra;
                Modifier modifier5 = (Modifier) this.modifier;
                Suggestions.SuggestionChips((Data) this.payload, (Function1) this.content, this.data, function03, modifier5, composer7, iUpdateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
