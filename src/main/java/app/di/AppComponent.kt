/*
 * Wires the app-wide objects by hand with dagger's runtime helpers. DoubleCheck.provider builds
 * its object once and hands out that same one afterwards, a plain Provider builds a new object on
 * each get, and InstanceFactory wraps one ready instance. Kotlin initialises the fields top down,
 * so each field may read only fields declared above it; one read earlier would still be null. Most
 * objects are built at their first get, not when this graph is made.
 */
package app.di

import ai.x.grok.auth.GrokAuthenticator
import ai.x.grok.auth.GrokAuthenticatorService
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import ai.x.grok.main.GrokActivity
import android.app.Application
import android.content.Context
import api.ApiServiceProvider
import app.account.AccountSessionStore
import app.account.CredentialRepositoryProvider
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryFactory
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.GrokAnalyticsFactory
import app.analytics.StatsigManager
import app.auth.client.ClientHolder
import app.auth.client.CredentialProvider
import app.auth.client.HeaderInterceptorFactory
import app.grok.HeaderInterceptorProvider
import app.permission.AppLifecycle
import app.permission.PermissionChecker
import app.permission.PermissionDeps
import app.permission.PermissionRequesterFactory
import app.permission.PermissionStoreProvider
import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import app.providers.DefaultDispatcherProvider
import app.network.ConnectivityManagerProvider
import app.chart.WebViewPool
import app.network.NetworkStateCallback
import app.useragent.ContentContext
import app.video.download.AudioExportJobProvider
import app.video.download.ExportPipelineProvider
import app.video.download.GrokGeneratedVideoDownloadServiceFactory
import app.video.download.Muxer
import app.video.download.VideoExportJobProvider
import coil3.ImageLoader
import com.android.installreferrer.api.InstallReferrerClient
import coil3.SingletonImageLoader
import chat.ActiveConversationState
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import datagateway.ConfigStoreProvider
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClientProvider
import datagateway.DataGatewayProvider
import datagateway.DataStoreProvider
import host.State
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import network.configure
import okhttp3.OkHttpClient
import kotlinx.coroutines.SupervisorJob
import referrer.InstallReferrerExtractor
import root.RootComponent
import user.UserComponentHolder
import workmanager.WorkManagerWrapper

/**
 * The app-wide graph, one per process (GrokApplication.component()): the contexts, the session store, the feature
 * config repository and analytics that the user graph (AppComponent2) and the per-user RootComponent read as
 * `parentComponent`, wired from the first commit's factories in the style of the generated code around it.
 */
class AppComponent(application: Application) {
    /**
     * The cast only fixes the type argument; appContext and context are the same factory holding
     * the application.
     */
    val appContext: InstanceFactory<Context> = InstanceFactory.create<Context>(application) as InstanceFactory<Context>

    val context: InstanceFactory<Context> = appContext

    val mainContext = CoroutineContextHolder()

    /**
     * The same holder as mainContext, so both fields hand out one context.
     */
    val mainImmediateContext = mainContext

    val ioContext = IoContextProvider()

    val computationContext = DefaultDispatcherProvider()

    /**
     * With a SupervisorJob, one child's failure cancels neither the scope nor its siblings.
     * Nothing here cancels the scope, so it lasts as long as this graph.
     */
    private val scope: InstanceFactory<CoroutineScope> =
        InstanceFactory.create(CoroutineScope(SupervisorJob() + computationContext.get())) as InstanceFactory<CoroutineScope>

    /**
     * One session store for the whole graph, shared by the feature config chain, analytics and the
     * activity.
     */
    val credentialsRepository: Provider<AccountSessionStore> =
        DoubleCheck.provider(CredentialRepositoryProvider(appContext, scope))

    /**
     * Scoped, so analytics and every other reader share one state.
     */
    val activeConversationState: Provider<ActiveConversationState> = DoubleCheck.provider(Provider { ActiveConversationState() })

    /**
     * Unscoped: each get builds a new PermissionChecker.
     */
    val permissionChecker: Provider<PermissionChecker> = Provider { PermissionChecker(application) }

    val deviceInfoProvider: Provider<ContentContext> = DoubleCheck.provider(Provider { ContentContext() })

    /** The device's network state (app.network.ContentContext), kept current by NetworkStateCallback from its creation. */
    val networkStateProvider: Provider<app.network.ContentContext> = DoubleCheck.provider(Provider {
        // The network callback is registered inside the scoped provider, so it is registered only
        // once, when the state is first built, and it feeds network changes into that state.
        app.network.ContentContext().also { state ->
            ConnectivityManagerProvider(appContext).get().let { it.registerDefaultNetworkCallback(NetworkStateCallback(state, it)) }
        }
    })

    /**
     * Each get yields a one-element set holding the credential provider's current holder, the
     * shape the header factory takes.
     */
    val authRequestHeaderProviders: Provider<Set<@JvmSuppressWildcards ClientHolder>> =
        CredentialProvider(credentialsRepository).let { holder -> Provider { setOf(holder.get()) } }

    /**
     * Built once, on first use, with the app scope.
     */
    private val statsigManager: Provider<StatsigManager> =
        DoubleCheck.provider(Provider { StatsigManager(application, scope.get()) })

    /**
     * The interceptor provider's first argument always yields null; the headers it adds come from
     * the device info and the auth header holders.
     */
    private val headerInterceptors =
        HeaderInterceptorProvider(Provider { null }, HeaderInterceptorFactory(deviceInfoProvider, authRequestHeaderProviders))

    /** The app's HTTP client: its requests carry the app's headers (user agent, the session's auth headers). */
    val grokOkHttpClient: Provider<OkHttpClient> =
        DoubleCheck.provider(Provider { OkHttpClient.Builder().configure(headerInterceptors.get()).build() })

    /**
     * The three named HTTP clients and httpClient all share one scoped provider, so a single
     * OkHttpClient, with its connection pool, serves all of them.
     */
    val caldaZaOkHttpClient: Provider<OkHttpClient> = grokOkHttpClient

    val imagineOkHttpClient: Provider<OkHttpClient> = grokOkHttpClient

    /** The client that downloads generated videos (the user graph's VideoDownloader). */
    val httpClient: Provider<OkHttpClient> = grokOkHttpClient

    /** Puts a downloaded video and its audio into one file (the user graph's VideoDownloader). */
    val muxer: Provider<Muxer> = run {
        // One IO provider, which reads the IO context on each get, is shared by the pipeline and
        // both export job providers.
        val io = Provider<CoroutineContext> { ioContext.get() }
        ExportPipelineProvider(io, appContext, VideoExportJobProvider(io), AudioExportJobProvider(io))
    }

    /** The app's image loader (coil's singleton), which the user graph's attachment uploader reads pictures with. */
    val imageLoader: Provider<ImageLoader> = Provider { SingletonImageLoader.get(application) }

    /** The WebViews that draw answers' charts (PooledWebView), made on the app's context. */
    val webViewPool: Provider<WebViewPool> = DoubleCheck.provider(Provider { WebViewPool(application) })

    /** WorkManager for the user graph's video generation. */
    val workManagerWrapper: Provider<WorkManagerWrapper> = DoubleCheck.provider(Provider { WorkManagerWrapper(application) })

    /**
     * Builds the feature config chain in dependency order. The data gateway interceptor is shared
     * by the API service and the network client. The config store is backed by a DataStore on the
     * app scope, and the gateway also reads the session store. Only the factory leaves this block,
     * so those objects are reachable only through it.
     */
    private val featureConfigRepositoryFactory: Factory<FeatureConfigRepositoryImpl> = run {
        val dataGatewayInterceptor = DoubleCheck.provider(Provider { DataGatewayInterceptor() })
        val apiService = DoubleCheck.provider(ApiServiceProvider(dataGatewayInterceptor, headerInterceptors))
        val configStore = DoubleCheck.provider(ConfigStoreProvider(DataStoreProvider(appContext, scope, ioContext)))
        val networkClient = DataGatewayNetworkClientProvider(configStore, apiService, dataGatewayInterceptor, Provider { ioContext.get() })
        val dataGateway = DoubleCheck.provider(
            DataGatewayProvider(scope, Factory { networkClient.get() }, configStore, credentialsRepository),
        )
        FeatureConfigRepositoryFactory(dataGateway, statsigManager)
    }

    /**
     * Scoped on top of the factory, so every reader gets the same repository.
     */
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl> = DoubleCheck.provider(featureConfigRepositoryFactory)

    /**
     * Feature config is handed over as a Factory that defers to the scoped provider, so analytics
     * gets the shared repository, built when it first asks for it.
     */
    private val grokAnalyticsFactory =
        GrokAnalyticsFactory(
            scope,
            appContext,
            activeConversationState,
            credentialsRepository,
            Factory { featureConfigRepository.get() },
            statsigManager,
            ioContext,
        )

    /**
     * One analytics instance per graph.
     */
    val grokAnalytics: Provider<Analytics> = DoubleCheck.provider(Provider<Analytics> { grokAnalyticsFactory.get() })

    val activityState = State()

    /** The process's foreground/background moves; GrokApplication observes it on ProcessLifecycleOwner's lifecycle. */
    val appLifecycle: Provider<AppLifecycle> = InstanceFactory.create(AppLifecycle())

    /**
     * The install referrer client is built only when the extractor is first needed, and the
     * extractor itself is built once.
     */
    private val installReferrerExtractor: Provider<InstallReferrerExtractor> =
        DoubleCheck.provider(app.grok.bridge.SessionProvider(appContext, scope, ioContext, Provider { InstallReferrerClient.newBuilder(application).build() }))

    /** What the activity's permission requester is built from (ActivityPermissionsHost): the permissions' state is stored per app. */
    val permissionRequesterFactory = PermissionRequesterFactory(
        PermissionDeps(mainContext, permissionChecker, DoubleCheck.provider(PermissionStoreProvider(appContext, scope, ioContext))),
    )

    /** The signed-in user's graph (AppComponent2), made anew when another user signs in (the activity's root, the workers). */
    val userComponentHolder = UserComponentHolder(AppComponentFactory(this), computationContext.get())

    /** GrokActivity's supplier (ComponentFactory's activity map). */
    val grokActivity: Provider<GrokActivity> = Provider {
        // A new activity on each get. Analytics, feature config and the referrer extractor go in
        // as dagger Lazy, so each is built only when the activity first uses it, while the session
        // store is fetched right away.
        GrokActivity(
            DoubleCheck.lazy(grokAnalytics),
            DoubleCheck.lazy(featureConfigRepository),
            credentialsRepository.get(),
            DoubleCheck.lazy(installReferrerExtractor),
            RootComponent.Factory { RootComponent() },
        )
    }

    /** The video download service's supplier (ComponentFactory's service map). */
    val grokGeneratedVideoDownloadService: Provider<GrokGeneratedVideoDownloadService> =
        GrokGeneratedVideoDownloadServiceFactory(muxer, mainContext, ioContext, featureConfigRepository)

    /** The account authenticator service with its authenticator injected (ComponentFactory's service map). */
    val grokAuthenticatorService: Provider<GrokAuthenticatorService> =
        Provider { GrokAuthenticatorService().apply { authenticator = GrokAuthenticator(application) } }
}
