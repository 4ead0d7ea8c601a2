/*
 * Holds one team's row in a league table.
 */
package com.garnoria.api

/**
 * goalDifference is passed in as its own value rather than computed from goalsFor and
 * goalsAgainst.
 */
data class Standing(
    val teamName: String,
    val played: Int,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalDifference: Int,
    val points: Int
)
