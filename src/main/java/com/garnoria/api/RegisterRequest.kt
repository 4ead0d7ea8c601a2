/*
 * Carries the account registration fields.
 */
package com.garnoria.api

/**
 * phone defaults to null and lang to "pt" when they are omitted.
 */
data class RegisterRequest(
    val email: String,
    val nickname: String,
    val password: String,
    val phone: String? = null,
    val lang: String = "pt"
)
