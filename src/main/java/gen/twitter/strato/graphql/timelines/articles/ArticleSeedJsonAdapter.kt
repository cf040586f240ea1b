package gen.twitter.strato.graphql.timelines.articles

import json.writer.Moshi
import text.StringFormatter
import app.ui5.x_2

public class ArticleSeedJsonAdapter(moshi: Moshi) : x_2<ArticleSeed>() {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * The leading argument matches the label's length of 33 characters.
     */
    public override fun toString() = StringFormatter.format(33, "GeneratedJsonAdapter(ArticleSeed)")
}
