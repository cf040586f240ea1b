package app.di

import javax.inject.Provider

/** The retained graph's root content (RootComponent.rootContentFactory): the user's root screen factory (a RootRouter). */
class RootContentFactory(val rootScreenProvider: Provider<*>)
