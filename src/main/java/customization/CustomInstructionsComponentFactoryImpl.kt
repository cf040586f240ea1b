/*
 * Builds the custom instructions view model from the delegate's repository and main context.
 */
package customization

import app.customize.CustomInstructionsCallbacks
import app.customize.RootViewModel
import app.customize.SystemPromptContext
import com.arkivanov.decompose.ComponentContext

/**
 * The custom instructions screen's factory (RootComponent's customInstructionsComponentFactory); its delegate is
 * app.customize.SystemPromptContext, RootComponent's CustomInstructionsComponentFactoryDelegate.
 */
class CustomInstructionsComponentFactoryImpl(
    val delegate: SystemPromptContext,
) {
    /**
     * Both providers are resolved on every call, and each call returns a new RootViewModel for the
     * given context and callbacks.
     */
    fun create(componentContext: ComponentContext, callbacks: CustomInstructionsCallbacks): RootViewModel =
        RootViewModel(componentContext, callbacks, delegate.repository.get(), delegate.mainContext.get())
}
