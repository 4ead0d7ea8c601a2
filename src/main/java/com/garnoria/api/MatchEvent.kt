/*
 * Describes one timed match event; player, assist and detail may be null.
 */
package com.garnoria.api

data class MatchEvent(
    val minute: Int,
    val eventType: String,
    val playerName: String?,
    val assistPlayerName: String?,
    val detail: String?
)
