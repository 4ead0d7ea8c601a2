/*
 * Holds the budget, weekly salary total and transaction count returned for the user.
 */
package com.garnoria.api

data class Economy(
    val budget: Int,
    val weeklySalaryTotal: Int,
    val transactionCount: Int
)
