/*
 * Turns a stored target, modifier and callback into one composable call chosen by kind, so one
 * class serves twelve different screens. The caller builds it with one of two constructors. When
 * invoked with a composer and a changed value, it casts the three stored objects to the types the
 * chosen composable expects. It then calls that composable with the composer and recomputed flags,
 * and returns Unit. The stored objects must match kind: a mismatch fails with a ClassCastException
 * at invoke time, not at construction.
 */
package app.ui5;

import android.webkit.WebView;

import app.ui.menu.EventCallbackWrapper;

import image.api.model.PhotoPickerState;
import image.api.model.VideoGenerationItem;
import image.api.model.EditedImage;

import java.util.List;

import lists.ListLayout;

import app.ui.media.MediaComposablesKt;
import media.MediaListKt;

import states.LabelSource;

import runtime.ComposeSetter;
import runtime.Composer;

import survey.ui.SurveyComposablesKt;

public final class ContentDispatcher implements functions.SuspendFunction2 {
    public final int kind;
    public final Object target;
    /**
     * Holds a function object for most kinds. In kind 5 it holds the second String, and in kinds 9
     * and 10 it holds an EventCallbackWrapper.
     */
    public final Object callback;
    /**
     * Despite the name, this is not always a Modifier. It carries the List for kind 4 and a String
     * for kinds 5 and 8.
     */
    public final Object modifier;
    public final int changedFlags;

    /**
     * Takes typed Modifier and Callback arguments in a different order from the other constructor.
     * Both constructors fill the same five fields.
     */
    public ContentDispatcher(int changedFlags, int kind, ui.Modifier modifier, Object target, core.Callback callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Untyped constructor that lets the modifier and callback slots carry a List or String, which
     * kinds 4, 5 and 8 need.
     */
    public ContentDispatcher(Object target, Object modifier, Object callback, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        Integer changed = (Integer) changedObj;
        switch (kind) {
            case 0:
                {
                    // getClass on the unboxed changed value throws NullPointerException when it is
                    // null. The value itself is otherwise ignored.
                    changed.getClass();
                    // Sets the lowest bit of the stored flags before recomputing them; for
                    // example, stored flags 6 become 6 | 1 = 7. Every branch repeats this step.
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SurveyQuestionsKt.MultipleChoiceContent((app.survey.model.Likert) target, (ui.Modifier) modifier, (functions.Function1) callback, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SurveyQuestionsKt.SurveyStepContent((app.survey.model.Survey) target, (functions.SuspendFunction2) callback, (ui.Modifier) modifier, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 2:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SurveyQuestionsKt.QuestionContent((app.survey.model.ChatSurveyElement) target, (functions.Function1) callback, (ui.Modifier) modifier, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 3:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    functions.Function1 callbackFn = (functions.Function1) callback;
                    ui.Modifier modifierArg = (ui.Modifier) modifier;
                    MediaComposablesKt.showNoticeSnackbar((VideoGenerationItem) target, callbackFn, modifierArg, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 4:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Kind 4 reads its item list from the modifier field and passes no Modifier at
                    // all.
                    List list = (List) modifier;
                    functions.Function1 callbackFn = (functions.Function1) callback;
                    MediaListKt.MediaList((ListLayout) target, list, callbackFn, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5 unboxes with intValue rather than getClass. A null value still throws
                    // NullPointerException.
                    changed.intValue();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Kind 5 passes two Strings, taken from the modifier and callback fields in
                    // that order.
                    ComposeRenderer.renderLabel((LabelSource) target, (String) modifier, (String) callback, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 6:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    functions.Function1 callbackFn = (functions.Function1) callback;
                    ui.Modifier modifierArg = (ui.Modifier) modifier;
                    SurveyComposablesKt.TextChoice((String) target, callbackFn, modifierArg, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 7:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    functions.Function1 callbackFn = (functions.Function1) callback;
                    ui.Modifier modifierArg = (ui.Modifier) modifier;
                    SurveyComposablesKt.SurveyScreen((PhotoPickerState) target, callbackFn, modifierArg, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 8:
                {
                    changed.intValue();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    // Kind 8 passes a WebView, a String from the modifier field and a no-argument
                    // callback.
                    MediaListKt.WebViewPage((WebView) target, (String) modifier, (functions.Function0) callback, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 9:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    EventCallbackWrapper eventCallback = (EventCallbackWrapper) callback;
                    ui.Modifier modifierArg = (ui.Modifier) modifier;
                    // Kinds 9 and 10 take an EventCallbackWrapper as their callback instead of a
                    // plain function.
                    SurveyComponentsKt.QuestionBody((image.api.model.Fragment) target, eventCallback, modifierArg, composer, updated);
                    return core.Unit.INSTANCE;
                }
            case 10:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    SurveyComponentsKt.OptionGrid((List) target, (EventCallbackWrapper) callback, (ui.Modifier) modifier, composer, updated);
                    return core.Unit.INSTANCE;
                }
            // Any kind other than 0 through 10, including 11 and negative values, lands here and
            // renders OptionItem.
            default:
                {
                    changed.getClass();
                    int updated = ComposeSetter.updateChangedFlags(changedFlags | 1);
                    functions.Function0 fn0 = (functions.Function0) callback;
                    ui.Modifier modifierArg = (ui.Modifier) modifier;
                    SurveyComponentsKt.OptionItem((EditedImage) target, fn0, modifierArg, composer, updated);
                    return core.Unit.INSTANCE;
                }
        }
    }
}
