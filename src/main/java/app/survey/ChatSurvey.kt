package app.survey

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.survey.model.GrokSurvey
import app.survey.model.GrokSurveyElement
import app.survey.model.InputType
import app.survey.model.TextBox
import chat.ChatUiItem
import chat.ChatViewModel
import kotlin.time.ExperimentalTime

/**
 * An answer's in-chat survey, drawn plainly as app/ui5's SurveyStepContent lays it out: the title and the first question
 * not yet answered, one at a time in list order (only text boxes come over the wire: mapping/SurveyMapping.kt), its text
 * sent as typed with OK; once every question is answered, the thanks. Nothing dismisses it.
 */
@Composable
fun ChatSurvey(survey: GrokSurvey, onAnswer: (GrokSurveyElement, String) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val next = survey.elements.firstOrNull { !it.complete }
        if (next == null) {
            Text(stringResource(R.string.survey_thanks_title), Modifier.fillMaxWidth(), fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Text(stringResource(R.string.survey_thanks), Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
            return@Column
        }
        Text(survey.title, Modifier.fillMaxWidth(), fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        if (next is TextBox) {
            var text by rememberSaveable(next.id.value) { mutableStateOf("") }
            // The box's lines follow its size, as TextQuestionContent's do.
            val lines = when (next.size) {
                InputType.SMALL -> 1
                InputType.LARGE -> 5
                else -> 3
            }
            OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), placeholder = next.placeholder?.let { { Text(it) } }, maxLines = lines)
            TextButton({ onAnswer(next, text) }, Modifier.align(Alignment.End)) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

/**
 * An answer to [element] of the survey under [item]'s answer. It is tracked under the survey's Statsig name (the one
 * place the survey names a service; the app's Statsig events go through analytics), keyed by the question's id, and the
 * question is marked answered in the chat (every element of its id, as the first commit's update of the item does).
 */
@OptIn(ExperimentalTime::class)
fun ChatViewModel.answerSurvey(item: ChatUiItem, element: GrokSurveyElement, answer: String) {
    val survey = item.agentMessage?.survey ?: return
    analytics.trackEvent(null, survey.statsigSurveyName, mapOf(element.id.value to answer), false)
    updateMessage(item) { current ->
        val message = current.agentMessage
        current.copy(agentMessage = message?.copy(survey = message.survey?.let { s ->
            s.copy(elements = s.elements.map { if (it.id == element.id) it.markComplete() else it })
        }))
    }
}
