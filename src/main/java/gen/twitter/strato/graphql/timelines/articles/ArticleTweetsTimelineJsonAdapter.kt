package gen.twitter.strato.graphql.timelines.articles

import json.writer.Moshi
import text.StringFormatter
import app.ui5.x_2

public class ArticleTweetsTimelineJsonAdapter(moshi: Moshi) : x_2<ArticleTweetsTimeline>()
    {
    init {
        // This adapter is never constructed; creating one always fails.
        throw NullPointerException()
    }

    /**
     * The leading argument matches the label's length of 43 characters.
     */
    public override fun toString() = StringFormatter.format(43, "GeneratedJsonAdapter(ArticleTweetsTimeline)")
}
