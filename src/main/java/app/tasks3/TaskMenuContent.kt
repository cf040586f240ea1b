/*
 * Composable lambda body for three task menus chosen by kind: a drop-down row for each
 * LocalWeekValue entry, a drop-down row for each TaskKind entry, and a feedback sheet. In both
 * menus, each row's click handler is a MenuSelectAction remembered in a composer slot and rebuilt
 * only when onSelect or the row's ordinal changes. The sheet reads visibleState to choose between
 * a question list and choice rows. The choice rows' PickerCallback can set that same state to
 * true, so choosing text feedback switches the sheet to the question list on the next
 * recomposition.
 */
package app.tasks3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.preview.ComposeContentLambda
import app.feedback.FeedbackSheet
import app.menu.MenuSelectAction
import app.time.LocalWeekValue

/**
 * Content of the task drop-down menus and of the feedback bottom sheet; [kind] selects which.
 */
class TaskMenuContent(
    @JvmField val onSelect: Function1<Any?, Any?>,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (item in LocalWeekValue.entries) {
                        // Each loop pass reads and writes its remembered slot in order, so the
                        // handlers are matched to the entries by position.
                        val lambda = x3.e_2.e(-1340581131, ComposeContentLambda(7, item), composer)
                        composer.startReplaceGroup(-1746271574)
                        val callback = onSelect
                        // Both values are checked, so a new onSelect or a different item rebuilds
                        // the handler; an empty slot on first composition builds it too.
                        val invalid = composer.changed(callback) or composer.changed(item.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = MenuSelectAction(callback, item, visibleState, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        l3.r_2.b(lambda, onClick as Function0<*>, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (item in TaskKind.entries) {
                        // Each row sits in a movable group keyed by its TaskKind item, so its
                        // remembered handler stays tied to that item rather than to its position.
                        composer.startMovableGroup(521491899, item)
                        val lambda = x3.e_2.e(289234116, ComposeContentLambda(8, item), composer)
                        composer.startReplaceGroup(-1746271574)
                        val callback = onSelect
                        val invalid = composer.changed(callback) or composer.changed(item.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = MenuSelectAction(callback, item, visibleState, 6)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        l3.r_2.b(lambda, onClick as Function0<*>, null, null, null, false, null, null, null, composer, 6, 508)
                        composer.endMovableGroup()
                    }
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val showQuestions = visibleState.value
                    val callback = onSelect
                    if (showQuestions) {
                        // The two branches use distinct group keys, which keeps the choice rows'
                        // remembered callback apart from the question list's slots when
                        // visibleState flips.
                        composer.startReplaceGroup(-1362200073)
                        FeedbackSheet.QuestionList(callback, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1362113676)
                        composer.startReplaceGroup(-1633490746)
                        val invalid = composer.changed(callback)
                        var onSelectLambda = composer.rememberedValue()
                        if (invalid || onSelectLambda === Composer.Empty) {
                            // Kind 4 falls to PickerCallback's else branch: text feedback sets
                            // visibleState to true, and any other feedback goes to onSelect.
                            onSelectLambda = PickerCallback(callback, visibleState, 4)
                            composer.updateRememberedValue(onSelectLambda)
                        }
                        composer.endReplaceGroup()
                        FeedbackSheet.ChoiceRows(onSelectLambda as Function1<*, *>, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
