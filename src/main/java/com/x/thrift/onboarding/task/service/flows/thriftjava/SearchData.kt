package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing query decodes as "", so blank also means absent.
 */
@Serializable
public data class SearchData(
  val query: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, query: String?) : this(
        if (seen and 0x1 != 0) query as String else "",
    )

  companion object
}
