package com.garnoria.api

/**
 * Body of LigaProApi.createTeam.
 */
data class TeamCreate(
    val name: String,
    val country: String
)
