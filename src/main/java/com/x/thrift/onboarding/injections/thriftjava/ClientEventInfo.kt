/*
 * Three optional event strings; the internal constructor keeps each one only when its bit in seen
 * is set.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class ClientEventInfo(
  public val component: String? = null,
  public val element: String? = null,
  public val action: String? = null,
) {
    /**
     * For example, seen = 0x5 keeps component and action, and element becomes null.
     */
    internal constructor(component: String?, seen: Int, element: String?, action: String?) : this(
        if (seen and 0x1 != 0) component else null,
        if (seen and 0x2 != 0) element else null,
        if (seen and 0x4 != 0) action else null,
    )
}
