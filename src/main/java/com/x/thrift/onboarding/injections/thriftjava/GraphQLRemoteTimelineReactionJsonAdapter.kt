/*
 * Moshi adapter for GraphQLRemoteTimelineReaction; reading and writing both throw
 * UnsupportedOperationException on every call, and toString returns a fixed label.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GraphQLRemoteTimelineReactionJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQLRemoteTimelineReaction>() {
  override fun fromJson(reader: JsonReader): GraphQLRemoteTimelineReaction? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: GraphQLRemoteTimelineReaction?): Unit = throw UnsupportedOperationException()

  /**
   * 51 is the label's exact length: 21 for the prefix, 29 for GraphQLRemoteTimelineReaction, and 1
   * for the closing parenthesis, so the builder never grows.
   */
  override fun toString(): String =
    StringBuilder(51).append("GeneratedJsonAdapter(GraphQLRemoteTimelineReaction)").toString()
}
