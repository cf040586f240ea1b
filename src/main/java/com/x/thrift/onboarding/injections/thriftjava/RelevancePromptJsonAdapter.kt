package com.x.thrift.onboarding.injections.thriftjava

import json.writer.Moshi
import app.ui5.x_2

@Suppress("unused", "ClassName")
class RelevancePromptJsonAdapter(moshi: Moshi) : x_2() {
	/**
	 * Identifies this adapter by the RelevancePrompt type name in logs and errors.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(RelevancePrompt)"
}
