package com.x.thrift.onboarding.task.service.flows.thriftjava

import util.ImageResponseCompanion

import app.ui5.x_2

import json.writer.c_2

class EmailAvailableResponseJsonAdapter(moshi: c_2) : x_2() {
    /**
     * Delegates to describe with a numeric argument and the adapter label; the moshi parameter is
     * not stored.
     */
    override fun toString(): String {
        return ImageResponseCompanion.describe(44, "GeneratedJsonAdapter(EmailAvailableResponse)")
    }
}
