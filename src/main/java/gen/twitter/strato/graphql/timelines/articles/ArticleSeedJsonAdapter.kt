/*
 * Moshi adapter type for ArticleSeed that performs no JSON work. The init block throws before any
 * instance exists, and reading or writing throws UnsupportedOperationException.
 */
package gen.twitter.strato.graphql.timelines.articles

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ArticleSeedJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleSeed>() {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 33 matches the appended text's length (20 + 1 + 11 + 1).
     */
    public override fun toString() = StringBuilder(33).append("GeneratedJsonAdapter(ArticleSeed)").toString()

    override fun fromJson(reader: JsonReader): ArticleSeed? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ArticleSeed?): Unit = throw UnsupportedOperationException()
}
