/*
 * Declares the backend's HTTP endpoints as Retrofit suspend calls, so each must run from a
 * coroutine and throws on a failed response instead of returning an error value. Paths are
 * relative to the base URL of the Retrofit instance that builds this interface. Endpoints under
 * "me" take no user id, so the caller is not identified through the path.
 */
package com.garnoria.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LigaProApi {

    // ── AUTH ──────────────────────────────────────────────

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): MessageResponse

    /**
     * Returns a TokenResponse; attaching that token to later requests is not done by this
     * interface.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): TokenResponse

    @POST("auth/logout")
    suspend fun logout(): MessageResponse

    // ── PERFIL / USUARIO ──────────────────────────────────

    @GET("users/me")
    suspend fun getProfile(): User

    // ── EQUIPOS ───────────────────────────────────────────

    @GET("teams/me")
    suspend fun getTeam(): Team

    @POST("teams")
    suspend fun createTeam(@Body request: TeamCreate): Team

    @GET("teams/me/squad")
    suspend fun getSquad(): List<Player>

    // ── TÁCTICA ───────────────────────────────────────────

    @PATCH("teams/me/tactics")
    suspend fun updateTactics(@Body body: Map<String, String>): MessageResponse

    // ── MERCADO DE FICHAJES ───────────────────────────────

    @GET("transfers/market")
    suspend fun getMarket(
        @Query("position") position: String? = null
    ): List<Player>

    /**
     * JvmSuppressWildcards keeps the type as Map<String, Object> so that Retrofit's converter
     * accepts the Any values.
     */
    @POST("transfers/buy")
    suspend fun buyPlayer(@Body body: Map<String, @JvmSuppressWildcards Any>): MessageResponse

    /**
     * Takes the same untyped body as buyPlayer, so its keys are not checked at compile time.
     */
    @POST("transfers/sell")
    suspend fun sellPlayer(@Body body: Map<String, @JvmSuppressWildcards Any>): MessageResponse

    // ── PARTIDOS ──────────────────────────────────────────

    @GET("matches/me/next")
    suspend fun getNextMatch(): Match

    /**
     * Sends no body or parameters, so the server decides which match is simulated.
     */
    @POST("matches/simulate")
    suspend fun simulateMatch(): Match

    // ── ONLINE ────────────────────────────────────────────

    @GET("online/online-users")
    suspend fun getOnlineUsers(): List<Map<String, String>>

    // ── LIGA ──────────────────────────────────────────────

    @GET("leagues")
    suspend fun getLeagues(
        @Query("country") country: String? = null
    ): List<League>

    /**
     * Retrofit inserts leagueId into the path segment and URL-encodes it.
     */
    @GET("leagues/{leagueId}/standings")
    suspend fun getStandings(
        @Path("leagueId") leagueId: String
    ): List<Standing>

    // ── ECONOMÍA ──────────────────────────────────────────

    @GET("economy/me")
    suspend fun getEconomy(): Economy
}
