package mediascreen

import javax.inject.Provider
import mediapager.MediaPagerComponentFactoryImpl

/** What the media screen needs (RootComponent's MediaScreenComponentFactoryDelegate): the factory of its pages. */
class MediaScreenComponentFactoryDelegate(val mediaPagerComponentFactory: Provider<MediaPagerComponentFactoryImpl>)
