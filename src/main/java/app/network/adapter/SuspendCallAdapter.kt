package app.network.adapter

import app.lists.RetrofitConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Bridges a service method to a coroutine by handing the adapted call and the caller's
 * continuation to a suspending await.
 */
class SuspendCallAdapter(
    status: CompletedStatus,
    config: RetrofitConfig,
    requestFactory: PodcastSocialProofSerializer,
    val callAdapter: CallAdapter,
    val isNullable: Boolean
) : ServiceMethod(status, config, requestFactory) {

    override fun invokeCall(request: FeedItem, args: Array<Any?>): Any {
        val call = callAdapter.adapt(request)
        // The continuation of the suspend service method is always the last argument.
        val continuation = args[args.size - 1] as Continuation<Any>
        try {
            // Nullable declared bodies take a path that accepts a null body; the other path treats
            // a null body as an error.
            return if (isNullable) {
                NotificationKind.c(call as Call<Unit?>, continuation)
            } else {
                NotificationKind.b(call, continuation)
            }
        } catch (e: VirtualMachineError) {
            // Fatal errors are rethrown directly instead of being delivered to the coroutine.
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is delivered to the continuation, and the method reports that it
            // suspended.
            NotificationKind.q(e, continuation)
            return COROUTINE_SUSPENDED
        }
    }
}
