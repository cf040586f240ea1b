package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import util.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * The first argument, 31, equals the length of the label; change both together.
 */
internal class ImageInfoJsonAdapter(moshi: c_2) : x_2() {
    public override fun toString(): String = StringFormatter.buildString(31, "GeneratedJsonAdapter(ImageInfo)")
}
