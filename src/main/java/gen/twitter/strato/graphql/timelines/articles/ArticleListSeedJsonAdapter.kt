package gen.twitter.strato.graphql.timelines.articles

import json.writer.Moshi
import text.StringFormatter
import app.ui5.x_2

/**
 * Constructing this adapter always throws, so it cannot serve as a working adapter.
 */
public class ArticleListSeedJsonAdapter(moshi: Moshi) : x_2<ArticleListSeed>() {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * The number passed with the label equals its length, 37 characters.
     */
    public override fun toString() = StringFormatter.format(37, "GeneratedJsonAdapter(ArticleListSeed)")
}
