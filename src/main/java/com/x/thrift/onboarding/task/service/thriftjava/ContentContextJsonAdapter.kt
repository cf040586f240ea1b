package com.x.thrift.onboarding.task.service.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

/**
 * The moshi argument is never read, because construction throws first.
 */
class ContentContextJsonAdapter(
    moshi: Moshi
) : ChatItemKt() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
}
