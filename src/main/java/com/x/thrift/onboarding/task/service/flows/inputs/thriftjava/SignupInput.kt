package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an empty input is valid; consumers must handle
 * each field being absent.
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
)
