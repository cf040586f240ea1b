package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * No toString override here, unlike the other adapters, so x_2's version applies.
 */
public class FeedbackActionJsonAdapter(moshi: Moshi) : JsonAdapter()
