/*
 * Holds one challenge between two players, named by nickname, with its status.
 */
package com.garnoria.api

data class Challenge(
    val id: String,
    val challengerNickname: String,
    val challengedNickname: String,
    val status: String
)
