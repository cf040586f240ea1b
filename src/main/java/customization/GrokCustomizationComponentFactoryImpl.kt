/*
 * Builds a new customization component on each call, handing it the custom instructions factory
 * that the delegate's provider yields at that moment.
 */
package customization

import app.settings2.GrokCustomizationComponentFactory
import com.arkivanov.decompose.ComponentContext

/** The customization screen's factory (RootComponent's grokCustomizationComponentFactory; settings and the home pager create it). */
class GrokCustomizationComponentFactoryImpl(
    val delegate: GrokCustomizationComponentFactoryDelegate,
) : GrokCustomizationComponentFactory {
    override fun create(componentContext: ComponentContext): DefaultGrokCustomizationComponent =
        DefaultGrokCustomizationComponent(componentContext, delegate.customInstructionsComponentFactory.get())
}
