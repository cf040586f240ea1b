/*
 * Builds the auth objects over a FakeGrpcClient, so every unary call reaches the test's handler.
 * The credentials generator and the auth service need each other. The service receives a lambda
 * that reads generator, so generator can be a lateinit assigned in init after the service exists.
 * Calling that lambda before init finishes would throw.
 */
package testing

import android.content.Context
import app.account.AccountSessionStore
import app.auth.AnonCredentialsGenerator
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import app.di.SdkInfo
import com.squareup.wire.GrpcClient
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/** The auth graph as AppComponent2 wires it (store, clients, auth service, credentials generator) over [grpc]. */
class AuthFixture(grpc: FakeGrpcClient) {
    val context: Context = RuntimeEnvironment.getApplication()
    val analytics = RecordingAnalytics()
    val store = AccountSessionStore(context, SdkInfo, CoroutineScope(Dispatchers.IO), Dispatchers.IO)
    val clients = ClientRegistry(DoubleCheck.lazy(InstanceFactory.create<GrpcClient>(grpc)))
    lateinit var generator: AnonCredentialsGenerator
    val authService = AuthServiceImpl(clients, analytics, { generator }, store, Dispatchers.IO)

    init {
        // Run before the generator is built; it blocks until the SDK is up.
        StatsigOnce.start()
        generator = AnonCredentialsGenerator(context, store, analytics, authService, Dispatchers.Unconfined, Dispatchers.IO)
    }
}
