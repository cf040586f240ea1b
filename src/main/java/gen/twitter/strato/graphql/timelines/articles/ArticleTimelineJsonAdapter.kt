/*
 * Moshi adapter for ArticleTimeline that does no conversion. Creating it throws in the init block,
 * and fromJson and toJson throw UnsupportedOperationException.
 */
package gen.twitter.strato.graphql.timelines.articles

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ArticleTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleTimeline>() {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 37 equals the appended text's length (20 + 1 + 15 + 1), so no resizing happens.
     */
    public override fun toString() = StringBuilder(37).append("GeneratedJsonAdapter(ArticleTimeline)").toString()

    override fun fromJson(reader: JsonReader): ArticleTimeline? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ArticleTimeline?): Unit = throw UnsupportedOperationException()
}
