/*
 * Describes one match; both goal counts are nullable, so they may be absent.
 */
package com.garnoria.api

data class Match(
    val id: String,
    val homeGoals: Int?,
    val awayGoals: Int?,
    val week: Int,
    val isOnline: Boolean
)
