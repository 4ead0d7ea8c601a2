package com.garnoria.api

/**
 * Returned by the calls that only report what they did.
 */
data class MessageResponse(
    val message: String
)
