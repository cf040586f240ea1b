/*
 * Builds a new ResourceDateFormatter from the context's resources on each get, so it uses the
 * resources current at that call.
 */
package historylist

import android.content.Context
import app.conversation.media.ResourceDateFormatter
import dagger.internal.Factory
import javax.inject.Provider

/** The user graph's factory of the history's [ResourceDateFormatter] over the app's resources (AppComponent2's formatterProvider). */
class DateFormatterProvider(
    private val context: Provider<Context>,
) : Factory<ResourceDateFormatter> {
    override fun get(): ResourceDateFormatter = ResourceDateFormatter(context.get().resources)
}
