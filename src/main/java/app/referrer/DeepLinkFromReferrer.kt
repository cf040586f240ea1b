/*
 * Decodes a deep link from install referrer parameters. It turns every value into a JSON string
 * and decodes the resulting object.
 */
package app.referrer

import ai.x.navigation.GrokDeepLink
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * With ignoreUnknownKeys, extra referrer parameters do not fail the decode.
 */
private val json = Json { ignoreUnknownKeys = true }

/**
 * The deep link an install referrer carries (NavEffectHandler kind 0, when the launch has none): its parameters in
 * GrokDeepLink's stored form, as links.DeepLinkParser reads a URI's ("type" is the link's serial name); null otherwise.
 */
fun deepLinkFromReferrer(installReferrer: Map<String, String>): GrokDeepLink? =
    try {
        // Every value becomes a string, so a field that cannot decode from a string makes the
        // decode throw.
        json.decodeFromJsonElement(GrokDeepLink.serializer(), JsonObject(installReferrer.mapValues { JsonPrimitive(it.value) }))
    } catch (e: IllegalArgumentException) {
        // A serialization error is an IllegalArgumentException, so a malformed or mismatched map
        // yields null here.
        null
    }
