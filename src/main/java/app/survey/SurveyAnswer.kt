/*
 * One extension on ChatViewModel turns a survey answer into an analytics event, then rewrites the
 * chat item so the answered element is marked complete.
 */
package app.survey

import app.survey.model.GrokSurveyElement
import app.survey.model.GrokSurveyValue
import app.survey.model.GrokThumbsValue
import chat.ChatUiItem
import chat.ChatViewModel
import kotlin.time.ExperimentalTime

/**
 * An answer to [element] of the survey under [item]'s answer (app/ui5's SurveyStepContent hands it: the text typed, or
 * the value or thumb chosen). It is tracked under the survey's Statsig name (the one place the survey names a service;
 * the app's Statsig events go through analytics), keyed by the question's id (a chosen value by its id), and the
 * question is marked answered in the chat (every element of its id, as the first commit's update of the item does).
 */
@OptIn(ExperimentalTime::class)
fun ChatViewModel.answerSurvey(item: ChatUiItem, element: GrokSurveyElement, answer: Any) {
    // An item without an agent message or survey is left untouched, and nothing is tracked for it.
    val survey = item.agentMessage?.survey ?: return
    // Chosen values and thumbs report their valueId; any other answer, typed text included,
    // reports its toString().
    val value = when (answer) {
        is GrokSurveyValue -> answer.valueId
        is GrokThumbsValue -> answer.valueId
        else -> answer.toString()
    }
    analytics.trackEvent(null, survey.statsigSurveyName, mapOf(element.id.value to value), false)
    updateMessage(item) { current ->
        val message = current.agentMessage
        // Only elements whose id equals the answered one change; a null survey or agent message
        // leaves the item as it was.
        current.copy(agentMessage = message?.copy(survey = message.survey?.let { s ->
            s.copy(elements = s.elements.map { if (it.id == element.id) it.markComplete() else it })
        }))
    }
}
