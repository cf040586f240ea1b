/*
 * Pairs a SurveyKeySegmentIdPair with a candidate id, and both are required. In the serializer
 * constructor, bit 0x1 of seen stands for the pair and bit 0x2 for the id; requireElement checks
 * each one against the descriptor of SurveyCandidateInfoSerializer.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.SurveyCandidateInfoSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so Kotlin callers must pass both values.
 */
@Serializable
public data class SurveyCandidateInfo(
  @kotlin.jvm.JvmField
  public val surveyKeySegmentIdPair: SurveyKeySegmentIdPair,
  @kotlin.jvm.JvmField
  public val surveyCandidateId: Long
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, surveyKeySegmentIdPair: SurveyKeySegmentIdPair?, surveyCandidateId: Long?) : this(
        requireElement(seen, 0x1, surveyKeySegmentIdPair, SurveyCandidateInfoSerializer.descriptor),
        requireElement(seen, 0x2, surveyCandidateId, SurveyCandidateInfoSerializer.descriptor),
    )

  public companion object
}
