package gen.twitter.strato.graphql.timelines.timeline_keys

import adapters.BaseJsonAdapter
import json.writer.c_2

public class SearchQueryJsonAdapter(moshi: c_2) : BaseJsonAdapter() {
  init {
    // Construction always fails; this adapter is never built.
    throw NullPointerException()
  }

  /**
   * Capacity is 22 fixed characters plus the 11 of "SearchQuery", giving 33, so the builder never
   * grows.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append('(').append("SearchQuery").append(')') }
}
