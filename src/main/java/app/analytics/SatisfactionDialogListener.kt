/*
 * Handles two survey dialog buttons, picked by kind. Kind 0 records that the user is not enjoying
 * the app and passes the openIntercom choice on to the owner's feedback prompt. Kind 1 acts on
 * that choice: it either opens support or shows a text-input dialog whose submit button is handled
 * by FeedbackSubmitListener in its text mode. Both constructors take the same values, and only the
 * order of the arguments picks the kind.
 */
package app.analytics

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import ai.x.grok.R
import logging.LogLevel
import logging.Logger

class SatisfactionDialogListener : DialogInterface.OnClickListener {
    private val owner: SatisfactionSurveyManager
    private val openIntercom: Boolean
    private val kind: Int

    constructor(owner: SatisfactionSurveyManager, openIntercom: Boolean) {
        this.kind = 0
        this.owner = owner
        this.openIntercom = openIntercom
    }

    /**
     * Putting the boolean first is what selects kind 1, the path that collects feedback.
     */
    constructor(openIntercom: Boolean, owner: SatisfactionSurveyManager) {
        this.kind = 1
        this.openIntercom = openIntercom
        this.owner = owner
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                owner.store.track(AnalyticsEvent.FEEDBACK_ENJOY_NO)
                for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                    sink.info(null, "UserSatisfaction: User rated bad", null)
                }
                // The prompt receives the same openIntercom flag, so the follow-up choice between
                // support and the text dialog is made there.
                owner.showFeedbackPrompt(openIntercom)
            }
            1 -> {
                if (openIntercom) {
                    for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                        sink.info(null, "UserSatisfaction: Open to share feedback, opening Intercom", null)
                    }
                    owner.store.openSupport()
                } else {
                    for (sink in Logger.sinks.values.filter { it.minLevel <= LogLevel.Info }) {
                        sink.info(null, "UserSatisfaction: Displaying feedback input dialog", null)
                    }
                    // Inflating with a null parent means the layout's root gets no layout params
                    // from a parent here; the dialog supplies its own container.
                    val dialogView = LayoutInflater.from(owner.activity).inflate(R.layout.dialog_edittext_feedback, null as ViewGroup?)
                    // The cast fails if the layout lacks a view with this id or if that view is
                    // not an EditText.
                    val feedbackInput = dialogView.findViewById<View>(R.id.feedback_input) as EditText
                    // The cancel button has no listener, so it just closes the dialog and nothing
                    // is tracked.
                    AlertDialog.Builder(owner.activity, R.style.Theme_App_AlertDialog)
                        .setView(dialogView)
                        .setPositiveButton(R.string.text_submit, FeedbackSubmitListener(feedbackInput, owner))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
        }
    }
}
