/*
 * Describes a poll card with two required choices, two optional ones, duration and endpoint.
 */
package com.x.json.card

data class PollCardData(
    val cardName: String,
    val choice1: String,
    val choice2: String,
    val choice3: String? = null,
    val choice4: String? = null,
    val durationInMins: Int,
    val endpoint: String = "1",
)
