/*
 * Carries seven nullable fields, each null by default, and an internal constructor that keeps a
 * passed value only when its bit is set in seen.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.Serializable

/**
 * Bits follow declaration order, from 0x1 for link to 0x40 for ignoreBirthday; for seen = 0x5 the
 * constructor keeps link and email and sets name to null even if a name was passed.
 */
@Serializable
data class SignupInput(
  val link: String? = null,
  val name: String? = null,
  val email: String? = null,
  val phoneNumber: String? = null,
  val birthday: OcfDate? = null,
  val jsInstrumentation: JsInstrumentationResponse? = null,
  val ignoreBirthday: Boolean? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?, name: String?, email: String?, phoneNumber: String?, birthday: OcfDate?, jsInstrumentation: JsInstrumentationResponse?, ignoreBirthday: Boolean?) : this(
        if (seen and 0x1 != 0) link else null,
        if (seen and 0x2 != 0) name else null,
        if (seen and 0x4 != 0) email else null,
        if (seen and 0x8 != 0) phoneNumber else null,
        if (seen and 0x10 != 0) birthday else null,
        if (seen and 0x20 != 0) jsInstrumentation else null,
        if (seen and 0x40 != 0) ignoreBirthday else null,
    )
}
