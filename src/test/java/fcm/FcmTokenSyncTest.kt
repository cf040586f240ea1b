/*
 * Checks that `FcmTokenSync` registers a push token with the server once and that the repository
 * remembers it. The `FakeGrpcClient` accepts only the AddMobileDeviceNotificationToken path and
 * records every request it gets. An anonymous session is stored first, and the preferences store
 * is opened for that same user id. Two syncs with the same token then send a single request, after
 * which the repository reads the token back and reports it as registered.
 */
package fcm

import app.auth.client.AnonCredentials
import app.datastore.UserPreferencesDataStoreFactory
import grok.model.GrokUserId
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.AddMobileDeviceNotificationTokenRequest
import testing.AuthFixture
import testing.FakeGrpcClient

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class FcmTokenSyncTest {
    @Test
    fun aNewPushTokenIsRegisteredOnceAndRemembered() = runBlocking {
        val sent = mutableListOf<AddMobileDeviceNotificationTokenRequest>()
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            check(path == "/pellevo.Settings/AddMobileDeviceNotificationToken") { path }
            sent += request as AddMobileDeviceNotificationTokenRequest
            Unit
        })
        // The session expires an hour from now, so it stays valid for the whole test.
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val prefs = UserPreferencesDataStoreFactory(Dispatchers.IO, CoroutineScope(Dispatchers.IO), fixture.context, GrokUserId("anon-1"))
        val repository = FcmTokenRepository(prefs, fixture.generator, fixture.clients, fixture.analytics, CoroutineScope(Dispatchers.IO), Dispatchers.IO)

        FcmTokenSync(repository, "push-1").sync()
        FcmTokenSync(repository, "push-1").sync()

        // Two syncs of the same token produce one request, and it is marked as coming from an
        // ANDROID device.
        assertEquals(listOf("push-1" to AddMobileDeviceNotificationTokenRequest.DeviceType.ANDROID), sent.map { it.token to it.device_type })
        assertEquals("push-1", repository.readToken())
        assertTrue(repository.registered)
    }
}
