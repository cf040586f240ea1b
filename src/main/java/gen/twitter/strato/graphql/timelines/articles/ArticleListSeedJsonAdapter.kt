/*
 * Fills the Moshi adapter slot for ArticleListSeed without handling its JSON. Construction fails
 * in the init block, and both fromJson and toJson throw UnsupportedOperationException.
 */
package gen.twitter.strato.graphql.timelines.articles

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ArticleListSeedJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleListSeed>() {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * The capacity 37 is exactly the length of the appended text (20 + 1 + 15 + 1), so the builder
     * never has to grow.
     */
    public override fun toString() = StringBuilder(37).append("GeneratedJsonAdapter(ArticleListSeed)").toString()

    override fun fromJson(reader: JsonReader): ArticleListSeed? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ArticleListSeed?): Unit = throw UnsupportedOperationException()
}
