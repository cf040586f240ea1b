/*
 * Holds one required flag, enableBranch, which SettingsBranchInfoSerializer decodes through the
 * internal constructor.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import onboarding.injection.serializers.SettingsBranchInfoSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SettingsBranchInfoSerializer::class)
data class SettingsBranchInfo(
    val enableBranch: Boolean,
) {
    /**
     * Bit 0x1 of seen marks enableBranch as read, and requireElement yields the non-null Boolean
     * that the primary constructor needs.
     */
    internal constructor(seen: Int, enableBranch: Boolean?) : this(
        requireElement(seen, 0x1, enableBranch, SettingsBranchInfoSerializer.descriptor),
    )
}
