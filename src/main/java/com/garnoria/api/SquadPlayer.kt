/*
 * Pairs a Player with details of their place in a squad.
 */
package com.garnoria.api

/**
 * shirtNumber is nullable, so an entry may have no number.
 */
data class SquadPlayer(
    val player: Player,
    val isStarter: Boolean,
    val shirtNumber: Int?
)
