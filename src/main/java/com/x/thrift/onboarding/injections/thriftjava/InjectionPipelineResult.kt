/*
 * Holds one injection pipeline run for a user, API type, display location and client app: the
 * evaluated candidates, the selected one, and the building result, skip reason, trace id and
 * served count. The serializer rebuilds it through the internal constructor from a bitmask of read
 * elements, taking each element's serializer from childSerializers at the same index. Only
 * evaluatedCandidates has no default and goes through requireElement.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.InjectionPipelineResultSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Element index i maps to mask bit 1 shl i, so evaluatedCandidates, index 6, is bit 0x40. With
 * seen = 0x41, userId comes from input, evaluatedCandidates is passed to requireElement, and the
 * remaining fields take 0, an empty string or null.
 */
@Serializable
public data class InjectionPipelineResult(
    val userId: Long = 0,
    val apiType: String = "",
    val displayLocation: String = "",
    val clientAppId: Long = 0,
    val injectionSource: String? = null,
    val selectedCandidateName: String? = null,
    val evaluatedCandidates: List<InjectionCandidateResult>,
    val injectionBuildingResult: String? = null,
    val pipelineSkippedReason: String? = null,
    val traceId: String? = null,
    val injectionsServedCount: Int? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, userId: Long?, apiType: String?, displayLocation: String?, clientAppId: Long?, injectionSource: String?, selectedCandidateName: String?, evaluatedCandidates: List<*>?, injectionBuildingResult: String?, pipelineSkippedReason: String?, traceId: String?, injectionsServedCount: Int?) : this(
        if (seen and 0x1 != 0) userId as Long else 0,
        if (seen and 0x2 != 0) apiType as String else "",
        if (seen and 0x4 != 0) displayLocation as String else "",
        if (seen and 0x8 != 0) clientAppId as Long else 0,
        if (seen and 0x10 != 0) injectionSource else null,
        if (seen and 0x20 != 0) selectedCandidateName else null,
        requireElement(seen, 0x40, evaluatedCandidates as List<InjectionCandidateResult>?, InjectionPipelineResultSerializer.descriptor),
        if (seen and 0x80 != 0) injectionBuildingResult else null,
        if (seen and 0x100 != 0) pipelineSkippedReason else null,
        if (seen and 0x200 != 0) traceId else null,
        if (seen and 0x400 != 0) injectionsServedCount else null,
    )

    /**
     * The entries are lazy, so the list serializer for InjectionCandidateResult is only built on
     * first access. The array is read by element index, so its order must follow the constructor
     * parameters and the mask bits.
     */
    public companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(InjectionCandidateResult.serializer()) },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Int.serializer() },
        )
    }
}
