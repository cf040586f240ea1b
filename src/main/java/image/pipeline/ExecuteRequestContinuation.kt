/*
 * Defers a call to ImageRequestExecutor.executeRequest with the request, data, listener and the
 * contents of three shared references.
 */
package image.pipeline

import events.EventListener
import events.ImageTransform
import kotlin.jvm.internal.Ref
import request.ImageRequest
import request.ImageSpec
import source.ImageSource

/**
 * Reference elements are read only when invoked, so values stored into them after construction are
 * the ones passed on.
 */
internal class ExecuteRequestContinuation(private val pipeline: ImageRequestExecutor, private val transformRef: Ref.ObjectRef<ImageSource?>, private val sourceRef: Ref.ObjectRef<ImageTransform?>, private val request: ImageRequest, private val data: Any, private val resultRef: Ref.ObjectRef<ImageSpec?>, private val options: EventListener) { suspend operator fun invoke(): Any? = ImageRequestExecutor.executeRequest(pipeline, transformRef.element, sourceRef.element, request, data, resultRef.element, options) }
