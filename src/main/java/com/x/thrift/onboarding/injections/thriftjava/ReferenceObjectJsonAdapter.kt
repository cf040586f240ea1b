package com.x.thrift.onboarding.injections.thriftjava

import json.writer.Moshi
import app.ui5.x_2

/**
 * Moshi adapter for ReferenceObject; moshi is a constructor parameter only, never kept.
 */
@Suppress("unused", "ClassName")
class ReferenceObjectJsonAdapter(moshi: Moshi) : x_2() {
}
