/*
 * Takes the Moshi adapter position for ArticleTweetsTimeline but converts nothing. The init block
 * throws on construction, and both JSON methods throw UnsupportedOperationException.
 */
package gen.twitter.strato.graphql.timelines.articles

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ArticleTweetsTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleTweetsTimeline>()
    {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * The capacity 43 is the appended text's exact length (20 + 1 + 21 + 1), so the builder never
     * grows.
     */
    public override fun toString() = StringBuilder(43).append("GeneratedJsonAdapter(ArticleTweetsTimeline)").toString()

    override fun fromJson(reader: JsonReader): ArticleTweetsTimeline? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ArticleTweetsTimeline?): Unit = throw UnsupportedOperationException()
}
