package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * The only override shown is toString, which returns a fixed label naming TweetSelectionURTInput.
 */
class TweetSelectionURTInputJsonAdapter(moshi: Moshi) : JsonAdapter<TweetSelectionURTInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(TweetSelectionURTInput)"
}
