/*
 * Draws the whole client as one scrolling column whose form is chosen by screen, a string resource
 * id that is also that screen's nav button label. Buttons start server calls through call, which
 * runs a LigaProApi method on a coroutine and puts the result, or the error text, in data. go
 * switches screen, clears data and loads the screen's entry from pages. Whatever data holds is
 * listed under the form, with buy, sell or standings buttons for players and leagues.
 */
package com.garnoria

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.*
import com.garnoria.api.*
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LayoutMetrics(val padding: Dp) {
    companion object {
        /**
         * Widths under 600 dp get 16 dp padding and wider ones get 32 dp, so dp(599) gives 16 dp
         * and dp(600) gives 32 dp.
         */
        fun dp(widthDp: Int) = LayoutMetrics(if (widthDp < 600) 16.dp else 32.dp)
    }
}

/**
 * Without a provider, the value is LayoutMetrics.dp(0), so the padding is 16 dp.
 */
val LocalLayout = staticCompositionLocalOf { LayoutMetrics.dp(0) }

@Composable
fun AppNavHost() {
    val scope = rememberCoroutineScope()
    // Starts on the login form. Any id not handled in the when below shows no form of its own,
    // only data and, for pages keys, the nav buttons.
    var screen by remember { mutableIntStateOf(R.string.login) }
    var data by remember { mutableStateOf<Any?>(null) }
    // Runs block against Api.service on the composition's scope. A failure becomes text instead of
    // being thrown, so the error itself is shown as data.
    fun call(block: suspend LigaProApi.() -> Any?) = screen.let { from ->
        scope.launch {
            val answer = try {
                Api.service.block()
            } catch (e: HttpException) {
                // A 404 moves the user to the team creation form. Because screen then differs from
                // from, the error text is dropped unless the call came from that form.
                if (e.code() == 404) screen = R.string.team_name
                e.response()?.errorBody()?.string() ?: "$e"
            } catch (e: Exception) {
                "$e"
            }
            // from is the screen at launch. A block that navigates itself, such as login or
            // createTeam, or a late reply from a screen already left, therefore never overwrites
            // the new screen's data.
            if (answer != null && screen == from) data = answer
        }
    }
    val pages = mapOf<Int, suspend LigaProApi.() -> Any?>(
        R.string.app_name to { getTeam() }, R.string.squad to { getSquad() }, R.string.market to { getMarket() },
        R.string.tactics to { null }, R.string.match to { getNextMatch() }, R.string.online_players to { getOnlineUsers() },
        R.string.league to { getLeagues() }, R.string.economy to { getEconomy() }, R.string.settings to { getProfile() }
    )
    // Without a load argument, the screen's entry in pages is used, and screens outside pages load
    // nothing. data is cleared first so the old screen's items vanish while the call runs.
    fun go(to: Int, load: suspend LigaProApi.() -> Any? = pages[to] ?: { null }) {
        screen = to
        data = null
        call(load)
    }
    val padding = LocalLayout.current.padding
    Column(Modifier.safeDrawingPadding().verticalScroll(rememberScrollState()).padding(padding), Arrangement.spacedBy(padding / 2)) {
        when (screen) {
            R.string.login -> {
                val (email, nickname, password) = listOf(R.string.email, R.string.nickname, R.string.password).map { field(it) }
                // The nickname is sent as the login, or the email if the nickname is blank. The
                // token is stored before go, so the loads that go starts already carry it.
                Btn(R.string.login) { call { Api.token = login(LoginRequest(nickname.ifBlank { email }, password)).accessToken; go(R.string.app_name) } }
                Btn(R.string.register) { call { register(RegisterRequest(email, nickname, password)) } }
            }
            R.string.team_name -> {
                val request = TeamCreate(field(R.string.team_name), field(R.string.country))
                Btn(R.string.register) { call { createTeam(request); go(R.string.app_name) } }
            }
            R.string.market -> {
                // Blank filters become null, here and for the league country, so all entries are
                // requested.
                val position = field(0).ifBlank { null }
                Btn(R.string.market) { go(screen) { getMarket(position) } }
            }
            R.string.tactics -> {
                val tactics = mapOf("formation" to field(R.string.formation), "tactic" to field(R.string.tactics))
                Btn(R.string.tactics) { call { updateTactics(tactics) } }
            }
            R.string.match -> Btn(R.string.simulate) { call { simulateMatch() } }
            R.string.league -> {
                val country = field(R.string.country).ifBlank { null }
                Btn(R.string.league) { go(screen) { getLeagues(country) } }
            }
            R.string.settings -> Btn(R.string.logout) { call { logout(); Api.token = null; go(R.string.login) } }
        }
        (data as? List<*> ?: listOfNotNull(data)).forEach {
            // Each item's toString is shown with everything up to the first "(" and a trailing ")"
            // cut off. For example, Team(name=FC, ...) shows as name=FC, .... Error strings with
            // no "(" show whole.
            Text("$it".substringAfter("(").removeSuffix(")"))
            when (it) {
                is Player -> Btn(if (it.isOnMarket) R.string.buy else R.string.sell) {
                    // Selling offers the player's value as the price.
                    call { if (it.isOnMarket) buyPlayer(mapOf("playerId" to it.id)) else sellPlayer(mapOf("playerId" to it.id, "price" to it.value)) }
                }
                is League -> Btn(R.string.standings) { go(R.string.standings) { getStandings(it.id) } }
            }
        }
        // The nav bar appears on every pages screen and on standings, but not on the login, team
        // creation or other non-page screens.
        if (screen in pages || screen == R.string.standings) for (to in pages.keys) Btn(to) { go(to) }
    }
}

@Composable
private fun field(label: Int): String {
    var value by remember { mutableStateOf("") }
    // Each call keeps its own remembered text. Label 0 has no string resource, so it is shown as
    // Position.
    OutlinedTextField(value, { value = it }, label = { Text(if (label == 0) "Position" else stringResource(label)) })
    return value
}

@Composable
private fun Btn(label: Int, onClick: () -> Unit) = Button(onClick) { Text(stringResource(label)) }
