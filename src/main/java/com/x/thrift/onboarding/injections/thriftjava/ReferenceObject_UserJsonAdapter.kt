package com.x.thrift.onboarding.injections.thriftjava

import json.writer.Moshi
import app.ui5.x_2

@Suppress("unused", "ClassName")
class ReferenceObject_UserJsonAdapter(moshi: Moshi) : x_2() {
	/**
	 * Reports the dotted variant name, not the dollar-sign Kotlin class name.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(ReferenceObject.User)"
}
