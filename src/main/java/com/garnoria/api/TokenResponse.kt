package com.garnoria.api

/**
 * Returned by login; accessToken authorizes every later call.
 */
data class TokenResponse(
    val accessToken: String
)
