package gen.twitter.strato.graphql.timelines.articles

import json.writer.Moshi
import text.StringFormatter
import app.ui5.x_2

public class ArticleTimelineJsonAdapter(moshi: Moshi) : x_2<ArticleTimeline>() {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * The leading argument matches the label's length of 37 characters.
     */
    public override fun toString() = StringFormatter.format(37, "GeneratedJsonAdapter(ArticleTimeline)")
}
