package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.Serializable

/**
 * link is required while date defaults to null, so an instance may carry no date at all.
 */
@Serializable
data class EnterDateInput(
  val link: InputLinkType,

  val date: OcfDate? = null
) {
    companion object {}
}
