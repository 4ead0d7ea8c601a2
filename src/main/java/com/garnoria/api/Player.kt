/*
 * Immutable player record that groups identity, position, attribute ratings, money figures and
 * transfer-market state.
 */
package com.garnoria.api

/**
 * As a data class, equality and copy() cover every field, including the nullable specificPos and
 * marketPrice.
 */
data class Player(
    val id: String,
    val firstName: String,
    val lastName: String,
    val nationality: String,
    val age: Int,
    val position: String,
    val specificPos: String?,
    val overall: Int,
    val pace: Int,
    val shooting: Int,
    val passing: Int,
    val dribbling: Int,
    val defending: Int,
    val physical: Int,
    val value: Int,
    val salary: Int,
    val isOnMarket: Boolean,
    val marketPrice: Int?
)
