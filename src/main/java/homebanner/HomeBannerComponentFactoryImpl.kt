package homebanner

import app.modelselector.ModelSelectorDependencies

/** The home banner's (model selector's) factory (RootComponent's homeBannerComponentFactory, handed to the conversation's). */
class HomeBannerComponentFactoryImpl(
    val delegate: ModelSelectorDependencies,
)
