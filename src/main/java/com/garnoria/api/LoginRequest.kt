/*
 * Carries the login and password posted to auth/login.
 */
package com.garnoria.api

data class LoginRequest(
    val login: String,
    val password: String
)
