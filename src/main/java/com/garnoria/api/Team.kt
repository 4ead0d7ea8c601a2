/*
 * Holds a club's tactical settings, morale, reputation and budget as immutable values.
 */
package com.garnoria.api

/**
 * leagueId is nullable, so a team can exist without a league.
 */
data class Team(
    val id: String,
    val name: String,
    val country: String,
    val leagueId: String?,
    val formation: String,
    val tactic: String,
    val trainingFocus: String,
    val morale: Int,
    val reputation: Int,
    val budget: Int
)
