/*
 * Holds back one composable call until the composer invokes it with a composer and an int. caseId
 * picks the target, and the stored content, modifier, packed long and two flag words become its
 * arguments. Case 0 reruns ComposeComponents.renderIconButton as that method's restart callback.
 * Cases 1 to 5 forward every field, plus the composer and the raw int, to imported SDK functions,
 * and any other id calls render on an IndicatorFactory. The constructors differ in argument order,
 * and two of them set the id themselves.
 */
package app.ui.compose2;

import app.composer.IndicatorFactory;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposeSetter;
import app.functions.SuspendFunction2;
import app.streams.Flow;
import app.ui.modifier.Modifier;
import app.ui.style.IconScope;
import app.util.Unit;
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SoundWaveVisualizationKt;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import java.util.List;

public final class ComposeContentLambda implements SuspendFunction2 {
    /**
     * Any id outside 0 to 5, negatives included, takes the IndicatorFactory branch.
     */
    public final int caseId;
    /**
     * Its runtime type must fit the branch: IconScope for 0; Flow, BlockAttachment, String,
     * ValidationStringError or List for 1 to 5; IndicatorFactory otherwise. Any other type makes
     * invoke throw ClassCastException.
     */
    public final Object content;
    public final long packedSize;
    public final Modifier modifier;
    public final int changed;
    public final int changedDefault;

    public ComposeContentLambda(Modifier modifier, Object obj, long packedSize, int changed, int changedDefault, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier;
        this.content = obj;
        this.packedSize = packedSize;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    public ComposeContentLambda(Object obj, Modifier modifier, long packedSize, int changed, int changedDefault, int caseId) {
        this.caseId = caseId;
        this.content = obj;
        this.modifier = modifier;
        this.packedSize = packedSize;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    public ComposeContentLambda(List list, long packedSize, Modifier modifier, int changed, int changedDefault) {
        this.caseId = 5;
        this.content = list;
        this.packedSize = packedSize;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Always uses case 6. The int after the factory becomes changed and the last int becomes
     * changedDefault, which are the roles the default branch gives them.
     */
    public ComposeContentLambda(IndicatorFactory indicatorFactory, int changed, Modifier modifier, long packedSize, int changedDefault) {
        this.caseId = 6;
        this.content = indicatorFactory;
        this.changed = changed;
        this.modifier = modifier;
        this.packedSize = packedSize;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number)flagsArg).intValue();
                // The incoming int is only cast and then ignored. The stored flags get bit 0 set
                // before updateChangedFlags.
                int nChanged = ComposeSetter.updateChangedFlags(this.changed | 1);
                ComposeComponents.renderIconButton((IconScope)content, modifier, packedSize, composer, nChanged, this.changedDefault);
                return Unit.INSTANCE;
            case 1:
                // These cases pass the stored flags untouched, together with the caller's int cast
                // to Integer.
                return SoundWaveVisualizationKt.e((Flow) this.content, this.modifier, this.packedSize, this.changed, this.changedDefault, (Composer) composerArg, (Integer) flagsArg);
            case 2:
                return AttachmentBlockKt.b(this.modifier, (BlockAttachment) this.content, this.packedSize, this.changed, this.changedDefault, (Composer) composerArg, (Integer) flagsArg);
            case 3:
                return TextBlockKt.k((String) this.content, this.modifier, this.packedSize, this.changed, this.changedDefault, (Composer) composerArg, (Integer) flagsArg);
            case 4:
                return ValidationErrorComponentKt.a(this.modifier, (ValidationError.ValidationStringError) this.content, this.packedSize, this.changed, this.changedDefault, (Composer) composerArg, (Integer) flagsArg);
            case 5:
                return TicketProgressIndicatorKt.c((List) this.content, this.packedSize, this.modifier, this.changed, this.changedDefault, (Composer) composerArg, (Integer) flagsArg);
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer)flagsArg).intValue();
                // Here bit 0 goes on changedDefault, which render takes last, while changed is
                // passed first as stored.
                int nChangedDefault = ComposeSetter.updateChangedFlags(this.changedDefault | 1);
                Modifier modifier2 = this.modifier;
                long j = this.packedSize;
                IndicatorFactory pickerFactory = (IndicatorFactory)this.content;
                pickerFactory.render(this.changed, modifier2, j, composer2, nChangedDefault);
                return Unit.INSTANCE;
        }
    }
}
