/*
 * Wires the account store, client registry, auth service and credentials generator over a real
 * OkHttp client carrying the app's header interceptor, against the services StandIns starts when
 * the graph is built. Tests use its clients to create data on those services before launching the
 * app, signIn to start it signed in, and stop to close the services. The generator is a lateinit
 * because the auth service reads it through a lambda, as in AuthFixture.
 */
package testing

import android.content.Context
import app.account.AccountSessionStore
import app.auth.client.CreateSessionResult
import app.result.Success
import auth.mgmt.CreateSessionCredentials
import auth.mgmt.EmailAndPassword
import app.auth.AnonCredentialsGenerator
import app.auth.AuthServiceImpl
import app.auth.client.ClientHolder
import app.auth.client.ClientRegistry
import app.auth.client.HeaderInterceptor
import app.di.SdkInfo
import app.grok.GrokGrpcClientProvider
import app.grok.HeaderInterceptorProvider
import app.useragent.ContentContext
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.configure
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import selbetra.CreateSessionRequest
import stubs.StandIns

/** The auth and client graph as AppComponent2 joins it (app headers, real gRPC client), over freshly started stand-ins. */
class StandInGraph {
    val standIns = StandIns()
    /**
     * The started services; tests read their recorded calls to see which RPCs arrived.
     */
    val standIn = standIns.services

    val context: Context = RuntimeEnvironment.getApplication()
    val analytics = RecordingAnalytics()
    val store = AccountSessionStore(context, SdkInfo, CoroutineScope(Dispatchers.IO), Dispatchers.IO)
    private val headers = HeaderInterceptorProvider(Provider { Unit }, Provider { HeaderInterceptor(ContentContext(), setOf(ClientHolder(store))) })
    val http: OkHttpClient = OkHttpClient.Builder().configure(headers.get()).build()
    val clients = ClientRegistry(DoubleCheck.lazy(GrokGrpcClientProvider(Provider { http })))
    lateinit var generator: AnonCredentialsGenerator
    val authService = AuthServiceImpl(clients, analytics, { generator }, store, Dispatchers.IO)

    init {
        StatsigOnce.start()
        generator = AnonCredentialsGenerator(context, store, analytics, authService, Dispatchers.Unconfined, Dispatchers.IO)
    }

    /** Signs in with the stand-in's e-mail account [email] and stores its session, as the login does: the app starts signed in. */
    suspend fun signIn(email: String = "a@example.com") {
        val login = CreateSessionRequest(CreateSessionCredentials(emailAndPassword = EmailAndPassword(email, "secret")))
        // Both casts throw if the login fails or returns anything other than a created session, so
        // a bad sign-in fails the test right here.
        store.syncSession(((authService.createSession(login) as Success).value as CreateSessionResult.SessionCreated).session)
    }

    /**
     * Closes the started services; the test rules call it after each test.
     */
    fun stop() = standIns.close()
}
