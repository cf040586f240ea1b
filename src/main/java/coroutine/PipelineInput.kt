package coroutine

/**
 * The value a [PipelineHost] hands to its pipeline step (PipelineStepLambda).
 */
interface PipelineInput
