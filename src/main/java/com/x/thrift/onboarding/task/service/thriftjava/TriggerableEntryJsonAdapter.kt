package com.x.thrift.onboarding.task.service.thriftjava

/**
 * No members are added here; all behaviour comes from the base class.
 */
class TriggerableEntryJsonAdapter(
    moshi: json.writer.Moshi
) : adapter.JsonAdapterBase()
