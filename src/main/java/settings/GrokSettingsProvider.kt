package settings

import core.StatsigFeatureGates
import inject.Provider

internal class GrokSettingsProvider(
    private val delegate: Provider<StatsigFeatureGates>,
) : Provider<GrokSettings> {

    /**
     * Each call builds a new GrokSettings; nothing is cached here.
     */
    override fun get(): GrokSettings =
        newInstance(
            context = delegate.get(),
        )

    companion object {
        fun newInstance(context: StatsigFeatureGates): GrokSettings = GrokSettings(context)
    }

}
