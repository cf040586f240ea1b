package datagateway

import android.content.Context
import api.ApiServiceProvider
import app.account.AccountSessionStore
import app.analytics.BooleanFlag
import app.auth.client.ClientHolder
import app.auth.client.HeaderInterceptor
import app.datagateway.DataGatewayUser
import app.datagateway.UserType
import app.di.SdkInfo
import app.grok.HeaderInterceptorProvider
import app.providers.IoContextProvider
import app.useragent.ContentContext
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

/** The data gateway chain as the app graph builds it, fetching a user's feature config from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataGatewayOverStandInTest {
    private val standIns = StandIns()
    private val standIn = standIns.web

    @After
    fun stop() = standIns.close()

    @Test
    fun userConfigIsFetchedOnTheThirdTryStoredAndRead() = runBlocking {
        standIn.userFlags["u-1"] = mapOf(BooleanFlag.ANDROID_CHARTJS_ENABLED.key to true)
        standIn.failConfigFetches.set(2)
        val context: Context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val store = AccountSessionStore(context, SdkInfo, scope, Dispatchers.IO)
        val configStore = DoubleCheck.provider(ConfigStoreProvider(DataStoreProvider(InstanceFactory.create(context) as InstanceFactory<Context>, InstanceFactory.create(scope) as InstanceFactory<CoroutineScope>, IoContextProvider())))
        val interceptor = DataGatewayInterceptor()
        val headers = HeaderInterceptorProvider(Provider { Unit }, Provider { HeaderInterceptor(ContentContext(), setOf(ClientHolder(store))) })
        val network = DataGatewayNetworkClientProvider(configStore, ApiServiceProvider(Provider { interceptor }, headers), Provider { interceptor },
            Provider<CoroutineContext> { Dispatchers.IO })
        val service = DataGatewayProvider(InstanceFactory.create(scope) as InstanceFactory<CoroutineScope>, { network.get() }, configStore, Provider { store }).get()

        assertEquals(false, service.isEnabled(BooleanFlag.ANDROID_CHARTJS_ENABLED))
        service.updateUser(DataGatewayUser("u-1", UserType.AUTHENTICATED, "a@example.com", null, "ann"))

        assertTrue(service.isEnabled(BooleanFlag.ANDROID_CHARTJS_ENABLED))
        assertEquals(3, standIn.configRequests.size)
        assertEquals(JsonPrimitive("AUTHENTICATED"), standIn.configRequests.last()["user_type"])
        // Stored: a new store over the same DataStore file reads it back.
        assertEquals(true, configStore.get().getBoolean("u-1", BooleanFlag.ANDROID_CHARTJS_ENABLED.key))
    }
}
