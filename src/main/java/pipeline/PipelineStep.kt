/*
 * Declares the single suspending entry point that every pipeline step exposes.
 */
package pipeline

/**
 * One step of a pipeline, run by `coroutine.GuardedStepLambda` on its owner and by
 * `coroutine.PipelineStepLambda` on its input.
 */
interface PipelineStep {
    /**
     * The input is untyped, so each step checks or casts it itself.
     */
    suspend fun run(input: Any)
}
