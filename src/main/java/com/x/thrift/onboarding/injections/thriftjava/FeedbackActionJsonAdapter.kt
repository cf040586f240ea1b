package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

/**
 * No toString override here, unlike the other adapters, so x_2's version applies.
 */
public class FeedbackActionJsonAdapter(moshi: Moshi) : x_2()
