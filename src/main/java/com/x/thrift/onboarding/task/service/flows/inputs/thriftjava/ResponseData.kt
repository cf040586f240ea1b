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
)
