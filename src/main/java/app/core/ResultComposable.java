/*
 * Renders one result row from a query string. When the composer cannot skip, it splits the query
 * with ModelItemKt.bracketPattern into the text to show and an optional subtitle. It then emits,
 * in order, a default content block gated by enabled, an animated element keyed on the active flag
 * and the button colors for label, the remaining text, and a subtitle block shown only when that
 * subtitle has non-blank text. The id feeds only the TimeoutContent lambda.
 */
package app.core;

import app.capture.SubtitleLambda;
import app.composer.TextFactory;
import app.functions.MatchGroups;
import app.functions.PatternHolder;
import app.functions.PatternMatch;
import app.functions.StringsKt;
import app.functions.TextPrefixKt;
import app.material.ScopeProvider;
import blobchat.BlobChatUiKt;
import common.Pair;
import common.Unit;
import composable.ComposableLambda;
import composable.ComposableLambdaKt;
import datastore.DataStoreKeys;
import functions.Function2;
import modes.ModelMode2;
import runtime.Composer;
import runtime.ComposerImpl;
import style.ButtonColors;
import ui.Modifier;

public final class ResultComposable implements Function2 {
    public final String query;
    public final boolean enabled;
    public final boolean active;
    public final ModelMode2 label;
    public final long id;

    public ResultComposable(String query, boolean enabled, boolean active, ModelMode2 label, long id) {
        this.query = query;
        this.enabled = enabled;
        this.active = active;
        this.label = label;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips when the low two bits of the second argument equal 2 and the composer reports
        // skipping. For example, 2 can skip, while 3 or 0 always recompose.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            PatternHolder pattern = ModelItemKt.bracketPattern;
            String query = this.query;
            PatternMatch mr = pattern.find(query, 0);
            String str;
            // With no match, or a null whole-match group, the text to strip is the empty string.
            if (mr == null || (str = (String) ((MatchGroups) mr.groupValues()).get(0)) == null) {
                str = "";
            }
            // The query goes through replacePrefix with the match and an empty replacement, and is
            // then trimmed to give the shown text.
            String realId = StringsKt.trimmed(TextPrefixKt.replacePrefix(query, str, "")).toString();
            // Group 1 of the same match, or null when nothing matched.
            String pills = mr != null ? (String) ((MatchGroups) mr.groupValues()).get(1) : null;
            ComposableLambda content = ComposableHolder.lambdaDefault;
            ScopeProvider scope = ScopeProvider.INSTANCE;
            BlobChatUiKt.run(scope, this.enabled, null, null, null, null, content, $composer, 1572864);
            Boolean active = this.active;
            ButtonColors colors = DataStoreKeys.buttonColorsFor(this.label);
            androidx.compose.animation.a_2.b(new Pair(active, colors), null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1660528931, new TimeoutContent(this.id), $composer), $composer, 1572864, 62);
            TextFactory.renderText(realId, androidx.compose.animation.b_2.b(androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 0.0f, 0.0f, 4, 0.0f, 11), null, 3), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262140);
            // False for a null, empty or whitespace-only subtitle. For example, no match gives
            // null, which hides the block.
            boolean subtitleVisible = !(pills == null || StringsKt.isBlank(pills));
            BlobChatUiKt.run(scope, subtitleVisible, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1252275833, new SubtitleLambda(pills, 1), $composer), $composer, 1572864);
        }
        return Unit.INSTANCE;
    }

}
