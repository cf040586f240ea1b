/*
 * Lets a test answer unary gRPC calls with a plain function of path and request, while any
 * streaming call throws UnsupportedOperationException naming its path.
 */
package testing

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall

/** A gRPC transport for tests: each unary call is answered by [handler] from its path and request. */
class FakeGrpcClient(private val handler: (path: String, request: Any) -> Any) : GrpcClient() {
    @Suppress("UNCHECKED_CAST")
    override fun <S : Any, R : Any> newCall(method: GrpcMethod<S, R>): GrpcCall<S, R> =
        GrpcCall { request: S -> handler(method.path, request) as R }

    override fun <S : Any, R : Any> newStreamingCall(method: GrpcMethod<S, R>): GrpcStreamingCall<S, R> =
        throw UnsupportedOperationException(method.path)
}
