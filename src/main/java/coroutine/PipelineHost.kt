/*
 * Declares the one member of a pipeline host: its nullable start hook.
 */
package coroutine

/**
 * What runs a pipeline step on a [PipelineInput] after its optional start hook (PipelineStepLambda).
 */
interface PipelineHost {
    val onStart: (suspend () -> Unit)?
}
