/*
 * Describes one league; country may be null, while the other fields are required.
 */
package com.garnoria.api

data class League(
    val id: String,
    val name: String,
    val country: String?,
    val tier: Int,
    val maxTeams: Int,
    val prizePool: Int,
    val season: Int
)
