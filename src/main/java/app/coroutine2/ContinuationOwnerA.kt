/*
 * Declares the single suspending entry point that ResumableContinuationA calls when it resumes.
 */
package app.coroutine2

/**
 * The owner that [ResumableContinuationA] resumes: its execute keeps no state across its
 * suspensions and never returns normally, so that frame always reports the coroutine suspended.
 */
interface ContinuationOwnerA {
    suspend fun execute(): Nothing
}
