/*
 * Declares the single suspending entry point that ResumableContinuationE calls when it resumes.
 */
package app.coroutine2

/**
 * The owner that [ResumableContinuationE] resumes: its execute keeps no state across its
 * suspensions and never returns normally, so that frame always reports the coroutine suspended.
 */
interface ContinuationOwnerE {
    suspend fun execute(): Nothing
}
