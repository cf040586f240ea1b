/*
 * A serializable wrapper holding an optional list of OcfError entries, null when absent.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class OcfErrorBody(
  val errors: List<OcfError>? = null
) {
  companion object
}
