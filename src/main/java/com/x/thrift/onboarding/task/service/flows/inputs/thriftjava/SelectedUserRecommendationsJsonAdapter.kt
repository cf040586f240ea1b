package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SelectedUserRecommendationsJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * 49 is 22 plus 27 for "SelectedUserRecommendations".
     */
    override fun toString(): String = StringFormatter.build(49, "GeneratedJsonAdapter(SelectedUserRecommendations)")
}
