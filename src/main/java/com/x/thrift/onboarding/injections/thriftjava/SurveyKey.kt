/*
 * Identifies a survey by a required id and a required version, both decoded by
 * SurveyKeySerializer.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import onboarding.injection.serializers.SurveyKeySerializer
import kotlinx.serialization.Serializable

@Serializable(with = SurveyKeySerializer::class)
data class SurveyKey(
    val surveyId: Long,
    val surveyVersion: Int,
) {
    /**
     * Unlike most constructors here, this one takes seen as the second parameter, not the first;
     * bit 0x1 stands for surveyId and 0x2 for surveyVersion, and each goes through requireElement.
     */
    internal constructor(surveyId: Long?, seen: Int, surveyVersion: Int?) : this(
        requireElement(seen, 0x1, surveyId, SurveyKeySerializer.descriptor),
        requireElement(seen, 0x2, surveyVersion, SurveyKeySerializer.descriptor),
    )
}
