package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The moshi argument is never read, because construction throws first.
 */
class ContentContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter() {

    init {
        // Building this adapter always fails.
        throw NullPointerException()
    }
}
