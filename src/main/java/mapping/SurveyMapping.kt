package mapping

import app.survey.model.GrokSurvey
import app.survey.model.InputType
import app.survey.model.SurveyElementId
import app.survey.model.TextBox
import pellevo.Survey
import pellevo.TextBoxSize

/** The survey a chunk carries, as the chat shows it under the answer; only its text boxes carry fields on the wire. */
fun Survey.toUiModel(): GrokSurvey =
    GrokSurvey(
        title = survey_title,
        statsigSurveyName = statsig_survey_name,
        elements = elements.mapNotNull { element ->
            element.text_box?.let { box ->
                TextBox(
                    id = SurveyElementId(box.id),
                    placeholder = box.placeholder,
                    size = InputType.entries.getOrNull(box.size.value) ?: InputType.UNSPECIFIED,
                )
            }
        },
    )
