package com.x.thrift.onboarding.task.service.thriftjava

import format.StringFormatter
import app.ui5.ChatItemKt
import app.ui5.SurveyQuestionsKt
import json.writer.Moshi

class FocusedTimelineActionContextJsonAdapter(
    moshi: Moshi
) : ChatItemKt() {

    init {
        // Unlike the sibling adapters, construction here calls writeJsonStrings instead of
        // throwing.
        SurveyQuestionsKt.writeJsonStrings()
    }

    override fun toString(): String {
        // 50 equals the length of the label string. Keep the number and the text matched.
        return StringFormatter.format(50, "GeneratedJsonAdapter(FocusedTimelineActionContext)")
    }
}
