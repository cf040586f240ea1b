/*
 * A Dagger factory that builds a new VoiceServiceManager on each get, from whatever context its
 * provider returns then.
 */
package voiceservice

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The app graph's factory of the voice service manager (AppComponent2's mediaPickerServiceProvider).
 */
class MediaPickerProvider(private val context: Provider<Context>) : Factory<VoiceServiceManager> {
    override fun get(): VoiceServiceManager = VoiceServiceManager(context.get())
}
