package com.garnoria.api

/**
 * The profile returned by getProfile.
 */
data class User(
    val email: String,
    val nickname: String
)
