/*
 * Handles a press on a prompt action. The suggestion click is always dispatched first, and a query
 * change follows when the prompt carries a type. The prompt value then picks one response:
 * toggling state, opening the backdrop panel, invoking a sheet action, dismissing, or running an
 * ActionRunner.
 */
package app.capture

class ShimmerUtils(
    val actions: app.session.ConversationActions,
    val expandAction: app.sheet.SheetController,
    val collapseAction: app.sheet.SheetController,
    val dismissCallback: () -> Unit,
    val navigator: androidx.compose.runtime.MutableState<Any>,
) : (app.prompts.OnActionPressed) -> Unit {
        override fun invoke(viewModel: app.prompts.OnActionPressed) {
            // These helper actions are built anew on every press, even though each press invokes
            // at most one of them.
            val expand = app.capture.PromptActionHandler(expandAction, 1)
            val collapse = app.capture.PromptActionHandler(collapseAction, 2)
            val manager = actions
            val builtInPresetDetector = navigator
            val exportCallback = dismissCallback
            val defaultPresets = app.compose.actions.ActionRunner(
                exportCallback,
                manager,
                builtInPresetDetector,
                3,
            )
            val redo = ConstantAction(0, manager)
            manager.dispatch(app.session.OnPromptSuggestionClicked(viewModel))
            viewModel.type?.let { promptType ->
                manager.dispatch(app.session.OnQueryChanged(promptType))
            }
            when (viewModel.prompt) {
                app.core.Prompt.INFO -> manager.state().toggle()
                app.core.Prompt.HDR, app.core.Prompt.HDR2x -> {
                    manager.dispatch(app.session.OpenPanel(app.session.PanelType.BACKDROP))
                }
                app.core.Prompt.FOCUS, app.core.Prompt.FOCUS_PEAKING -> {
                    expand.invoke()
                }
                app.core.Prompt.UNDO -> {
                    collapse.invoke()
                }
                app.core.Prompt.RESET -> redo.invoke()
                // SPEAKABLE adds nothing beyond the dispatches made above.
                app.core.Prompt.SPEAKABLE -> Unit
                app.core.Prompt.SHARE -> manager.dispatch(app.session.Dismiss)
                app.core.Prompt.VOICE_DICTATE_CORRECT -> defaultPresets.invoke()
            }
        }
    }
