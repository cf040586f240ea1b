package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.SurveyKeySegmentIdPairSerializer
import app.serialization.requireElement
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, surveyKey: SurveyKey?, segmentId: Long?) : this(
        requireElement(seen, 0x1, surveyKey, SurveyKeySegmentIdPairSerializer.descriptor),
        requireElement(seen, 0x2, segmentId, SurveyKeySegmentIdPairSerializer.descriptor),
    )

  public companion object
}
