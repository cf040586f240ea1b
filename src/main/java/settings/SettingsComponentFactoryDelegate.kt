package settings

import datacontrols.DataControlsSettingsComponentFactoryImpl
import javax.inject.Provider
import profile.ProfileComponentFactoryImpl
import recentlydeleted.RecentlyDeletedComponentFactoryImpl
import rootsettings.RootSettingsComponentFactoryImpl
import sharedlinks.SharedLinksComponentFactoryImpl

/** The factories of the settings screen's pages (RootComponent's SettingsComponentFactoryDelegate). */
class SettingsComponentFactoryDelegate(
    val rootSettingsComponentFactory: Provider<RootSettingsComponentFactoryImpl>,
    val dataControlsSettingsComponentFactory: Provider<DataControlsSettingsComponentFactoryImpl>,
    val recentlyDeletedComponentFactory: Provider<RecentlyDeletedComponentFactoryImpl>,
    val sharedLinksComponentFactory: Provider<SharedLinksComponentFactoryImpl>,
    val profileComponentFactory: Provider<ProfileComponentFactoryImpl>,
)
