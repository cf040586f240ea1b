package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing query decodes as "", so blank also means absent.
 */
@Serializable
public data class SearchData(
  val query: String = ""
) {
  companion object
}
