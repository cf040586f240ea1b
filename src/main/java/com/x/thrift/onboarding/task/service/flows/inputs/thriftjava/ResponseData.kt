package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * All four fields are optional and default to null, so any subset may be set.
 */
@Serializable
public data class ResponseData(
  public val booleanData: BooleanData? = null,
  public val integerData: IntegerData? = null,
  public val listData: ListData? = null,
  public val stringData: StringData? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, booleanData: BooleanData?, integerData: IntegerData?, listData: ListData?, stringData: StringData?) : this(
        if (seen and 0x1 != 0) booleanData else null,
        if (seen and 0x2 != 0) integerData else null,
        if (seen and 0x4 != 0) listData else null,
        if (seen and 0x8 != 0) stringData else null,
    )
}
