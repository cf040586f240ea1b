/*
 * Declares a guarded step's owner: two nullable suspend hooks, where null skips that hook.
 */
package coroutine

/**
 * What runs a pipeline step between optional start and finish hooks (GuardedStepLambda): the step
 * is run on the owner itself, and the finish hook also runs when the step fails.
 */
interface StepOwner {
    val onStart: (suspend () -> Unit)?
    val onFinish: (suspend () -> Unit)?
}
