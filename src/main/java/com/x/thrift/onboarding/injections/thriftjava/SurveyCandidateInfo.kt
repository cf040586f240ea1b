package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both the pair and the candidate id.
 */
@Serializable
public data class SurveyCandidateInfo(
  @kotlin.jvm.JvmField
  public val surveyKeySegmentIdPair: SurveyKeySegmentIdPair,
  @kotlin.jvm.JvmField
  public val surveyCandidateId: Long
) {
  public companion object
}
