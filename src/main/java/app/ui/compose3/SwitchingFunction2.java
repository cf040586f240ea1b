/*
 * Two-argument callback that replays a composable call taking a Modifier, a Composer and change
 * flags, picking its target by kind. Every branch casts obj to Composer, ignores obj2, sets the
 * low bit of changed before passing it through updateChangedFlags, and returns Unit. Kinds 0 to 5
 * each select a fixed renderer, and any other kind falls back to the placeholder.
 */
package app.ui.compose3;

import app.scheduler.FeedItem;

import app.ui.modifier.Modifier;

import app.functions.SuspendFunction2;

import app.grok.ui.ChatUiHelpers;

import app.task2.CommunityFilteredTimelineFieldSerializer;

import app.ui.divider.DividerHelper;

import app.composer.ComposerBar;

import app.runtime.ComposeSetter;
import app.runtime.Composer;

import app.media.PlayerHelpers;

import app.core.Unit;

import app.ui5.ChatItemKt;

public final class SwitchingFunction2 implements SuspendFunction2 {

    /**
     * Fixed at construction; it selects the branch that invoke takes.
     */
    public final int kind;

    /**
     * The same modifier is passed on unchanged in every branch.
     */
    public final Modifier modifier;

    public final int changed;

    /**
     * The argument order differs from the field order, with kind coming last here.
     */
    public SwitchingFunction2(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // ORing in 1 sets the lowest flag bit; for example, changed 6 becomes 7 before
                // updateChangedFlags.
                int flags = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                DividerHelper.showDivider(modifier, composer, flags);
                return Unit.INSTANCE;
            // Kind 1 hands the same three values to the timeline field renderer.
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                CommunityFilteredTimelineFieldSerializer.renderField(modifier2, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifier3 = this.modifier;
                ComposerBar.render(modifier3, composer3, flags3);
                return Unit.INSTANCE;
            // Kinds 2 to 5 follow the same pattern, with the composer bar, the player, the loading
            // spinner and the feed item.
            case 3:
                Composer composer4 = (Composer) obj;
                int flags4 = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifier4 = this.modifier;
                PlayerHelpers.showPlayer(modifier4, composer4, flags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int flags5 = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifier5 = this.modifier;
                ChatUiHelpers.LoadingSpinner(modifier5, composer5, flags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int flags6 = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifier6 = this.modifier;
                FeedItem.render(modifier6, composer6, flags6);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5, including negatives, lands here and shows the placeholder.
            default:
                Composer composer7 = (Composer) obj;
                int flags7 = ComposeSetter.updateChangedFlags(this.changed | 1);
                Modifier modifier7 = this.modifier;
                ChatItemKt.showPlaceholder(modifier7, composer7, flags7);
                return Unit.INSTANCE;
        }
    }
}
