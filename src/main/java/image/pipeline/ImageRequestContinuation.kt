/*
 * Holds the fields of one suspended execute call on the executor, with labeled progress and saved
 * inputs, references and a resumed result.
 */
package image.pipeline

import kotlin.jvm.internal.Ref
import request.ImageRequest

/**
 * Invoking stores the resumed result and sets label's top bit, keeping its lower bits, before
 * calling execute with four nulls.
 */
internal class ImageRequestContinuation(private val executor: ImageRequestExecutor) { internal var request: ImageRequest? = null; internal var sourceRef: Ref.ObjectRef<Any?>? = null; internal var resultRef: Ref.ObjectRef<Any?>? = null; internal var requestRef: Ref.ObjectRef<Any?>? = null; internal var decoderRef: Ref.ObjectRef<Any?>? = null; internal var executorState: ImageRequestExecutor? = null; internal var label = 0; internal var tempInput: Any? = null; internal var input: Any? = null; internal var result: Any? = null; suspend operator fun invoke(result: Any?): Any? { this.result = result; label = label or Int.MIN_VALUE; return executor.execute(null, null, null, null) } }
