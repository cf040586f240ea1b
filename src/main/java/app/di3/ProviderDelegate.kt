/*
 * Each get wraps whatever the delegate returns in a new CurrencyAdapter, typed Any.
 */
package app.di3

class ProviderDelegate(
    private val delegate: ne.c_2<AttachmentContextSerializer>,
) : ne.c_2<Any> {
    override fun get(): Any {
        return CurrencyAdapter(
            delegate = delegate.get(),
        )
    }

    companion object
}
