package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both the survey key and segment id.
 */
@Serializable
public data class SurveyKeySegmentIdPair(
  @kotlin.jvm.JvmField
  public val surveyKey: SurveyKey,
  @kotlin.jvm.JvmField
  public val segmentId: Long
) {
  public companion object
}
