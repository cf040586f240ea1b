/*
 * Holds the two thumb icons that a survey's rating question shows, each as an IconSpec.
 */
package icons

import ai.x.grok.R
import app.icons.IconSpec

/** The thumbs of a survey's rating question. */
object SurveyIcons {
    val ThumbUp = IconSpec(R.drawable.survey_thumb_up, false)
    val ThumbDown = IconSpec(R.drawable.survey_thumb_down, false)
}
