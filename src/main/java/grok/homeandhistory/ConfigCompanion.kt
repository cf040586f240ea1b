/*
 * Builds the polymorphic serializer for the pager's Config, covering History and Home.
 */
package grok.homeandhistory

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ConfigCompanion {
    /**
     * Each class pairs with the serializer at the same position, so both arrays must stay in the
     * same order.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Config> =
        SealedClassSerializer(
            "com.x.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent.Config",
            Config::class,
            arrayOf(History::class, Home::class),
            arrayOf(History.serializer(), HomeSerializer),
        )
}
