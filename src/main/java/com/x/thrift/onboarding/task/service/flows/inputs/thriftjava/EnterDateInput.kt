package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import sg.Serializable2

/**
 * link is required while date defaults to null, so an instance may carry no date at all.
 */
@Serializable2
data class EnterDateInput(
  val link: InputLinkType,

  val date: OcfDate? = null
) {
    companion object {}
}
