/*
 * Owns a MediaPostPagingSource built at construction and exposes that source's state as flow. It
 * refreshes the source once in the background, and only when the templates gate is on.
 */
package app.flow2

import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.BooleanFlag as FeatureGate
import app.grok.chat.MediaPostPagingSource
import templates.TemplatesDataSourceFactoryImpl as MediaPostPagingSourceFactory
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FeatureConfigController(
    gatewayHolder: MediaPostPagingSourceFactory,
    val featureConfig: FeatureConfigRepositoryImpl,
    val scope: CoroutineScope
) : InstanceKeeper.Instance {
    val repository: MediaPostPagingSource
    val flow: MutableStateFlow<*>

    init {
        // The gateway is fetched once here, so the controller keeps that one instance for its
        // whole lifetime.
        val gateway = gatewayHolder.gatewayProvider.get()
        repository = MediaPostPagingSource(10, gateway)
        flow = repository.state
        // Construction returns before the gate check runs; with the gate off, nothing here
        // refreshes the source.
        scope.launch {
            // 仅在模板功能开启时刷新数据源
            if (featureConfig.checkGate(FeatureGate.ANDROID_IMAGINE_TEMPLATES_ENABLED)) {
                repository.refresh()
            }
        }
    }

    override fun onDestroy() {
    }
}
