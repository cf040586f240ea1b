/*
 * A one-argument callback that, given an M2.w_2 scope, passes M2.w_2.a a count and a composable
 * lambda. The captured pager state, survey data, answers, question id, config, callbacks and theme
 * go into an InAppNotificationData, which becomes that lambda's body.
 */
package app.composer;

public final class PageStateLambda implements Ff.c_2 {

    public final Lf.l_2 pageRange;
    public final m3.M_2 pagerState;
    public final m3.Q_2 surveyData;
    public final Ff.c_2 onNext;
    public final m3.L_2 answers;
    public final Long questionId;
    public final IndicatorConfig config;
    public final ConversationControllerProvider callbacks;
    public final EnterRecaptchaData theme;

    public PageStateLambda(Lf.l_2 pageRange, m3.M_2 pagerState, m3.Q_2 surveyData, Ff.c_2 onNext, m3.L_2 answers, Long questionId, IndicatorConfig config, ConversationControllerProvider callbacks, EnterRecaptchaData theme) {
        this.pageRange = pageRange;
        this.pagerState = pagerState;
        this.surveyData = surveyData;
        this.onNext = onNext;
        this.answers = answers;
        this.questionId = questionId;
        this.config = config;
        this.callbacks = callbacks;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object scope) {
        M2.w_2 w_2po = (M2.w_2)scope;

        float spacing = DisplayMode.spacing;
        // The count is twelve for each value in the inclusive range from x to Y; with x 0 and Y 2
        // it is 36.
        int pages = (pageRange.Y - pageRange.x + 1) * 12;
        InAppNotificationData logic = new InAppNotificationData(pagerState, surveyData, onNext, answers, questionId, config, callbacks, theme);
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(72599078, true, logic);
        M2.w_2.a(w_2po, pages, composableLambda);

        return pf.K.a;
    }
}
