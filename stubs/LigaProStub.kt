// A plain stand-in for the LigaPro game server (not rebuilt here), in memory on localhost:8000.
package com.garnoria

import com.garnoria.api.*
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.math.sign
import kotlin.random.Random

private class Club(var team: Team, val squad: MutableList<Player>, val results: MutableList<Pair<Int, Int>>, var deals: Int)

private val gson = Gson()
private val accounts = mutableListOf<RegisterRequest>()
private val tokens = mutableMapOf<String?, RegisterRequest>()
private val clubs = mutableMapOf<String?, Club>()
private val market = MutableList(20) { player(it, true) }

fun startLigaProStub() = HttpServer.create(InetSocketAddress("localhost", 8000), 0).apply {
    createContext("/") {
        val (code, text) = try {
            200 to gson.toJson(answer(it.requestURI.path, it.requestURI.query?.substringAfter('='),
                it.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "), it.requestBody.reader().readText()))
        } catch (e: Exception) {
            (if (e.message == "No team yet") 404 else 400) to "${e.message}"
        }
        it.sendResponseHeaders(code, 0)
        it.responseBody.use { out -> out.write(text.toByteArray()) }
    }
    start()
}

private fun player(i: Int, onMarket: Boolean) = List(6) { Random.nextInt(40, 90) }.let {
    Player("${Random.nextLong()}", "Player", "$i", "Brazil", 20, listOf("GK", "DEF", "MID", "FWD")[i % 4], null, it.sum() / 6,
        it[0], it[1], it[2], it[3], it[4], it[5], it.sum() * 1000, it.sum() * 10, onMarket, (it.sum() * 1000).takeIf { onMarket })
}

private fun answer(path: String, filter: String?, token: String?, body: String): Any? {
    val form = gson.fromJson(body, Map::class.java).orEmpty()
    val user = tokens[token]
    val club = clubs[user?.nickname]
    if (path in listOf("/auth/register", "/teams")) require(form.values.none { "$it".isBlank() }) { "All fields are required" }
    when {
        path == "/auth/register" -> return gson.fromJson(body, RegisterRequest::class.java).run {
            accounts += this
            MessageResponse("$nickname created")
        }
        path == "/auth/login" -> return TokenResponse("${Random.nextLong()}").also {
            tokens[it.accessToken] = accounts.find { form["login"] in listOf(it.email, it.nickname) && form["password"] == it.password }
                ?: error("Wrong login")
        }
        user == null -> error("Not logged in")
        club == null && "/me" in path -> error("No team yet")
    }
    val week = (club?.results?.size ?: 0) + 1
    fun deal(player: Player, price: Int) = club!!.run {
        require(team.budget + price >= 0) { "Budget too low" }
        if (!market.remove(player)) squad -= player
        (if (price > 0) market else squad) += player.copy(isOnMarket = price > 0, marketPrice = price.takeIf { it > 0 })
        team = team.copy(budget = team.budget + price)
        deals++
        MessageResponse("New budget ${team.budget}")
    }
    return when (path) {
        "/auth/logout" -> MessageResponse("Logged out").also { tokens -= token }
        "/users/me" -> User(user!!.email, user.nickname)
        "/online/online-users" -> tokens.values.distinct().map { mapOf("nickname" to it.nickname) }
        "/leagues" -> clubs.values.map { it.team.country }.distinct().filter { filter in listOf(null, it) }
            .map { League(it, "$it League", it, 1, 20, 10_000_000, 1) }
        "/teams" -> gson.fromJson(body, TeamCreate::class.java).run {
            Team(user!!.nickname, name, country, country, "4-4-2", "balanced", "fitness", 50, 10, 200_000)
                .also { clubs[user.nickname] = Club(it, MutableList(16) { i -> player(i, false) }, mutableListOf(), 0) }
        }
        "/teams/me" -> club!!.team
        "/teams/me/squad" -> club!!.squad
        "/teams/me/tactics" -> MessageResponse("Tactics set")
            .also { club!!.team = club.team.copy(formation = "${form["formation"]}", tactic = "${form["tactic"]}") }
        "/transfers/market" -> market.filter { filter in listOf(null, it.position) }.sortedBy { it.marketPrice }
        "/transfers/buy" -> market.first { it.id == form["playerId"] }.let { deal(it, -it.marketPrice!!) }
        "/transfers/sell" -> club!!.squad.first { it.id == form["playerId"] }.let { deal(it, (form["price"] as Double).toInt()) }
        "/economy/me" -> Economy(club!!.team.budget, club.squad.sumOf { it.salary }, club.deals)
        "/matches/me/next" -> Match("$week", null, null, week, false)
        "/matches/simulate" -> Match("$week", Random.nextInt(6), Random.nextInt(6), week, false)
            .also { club!!.results += it.homeGoals!! to it.awayGoals!! }
        else -> clubs.values.filter { path == "/leagues/${it.team.leagueId}/standings" }.map { club ->
            val points = club.results.map { (goalsFor, against) -> listOf(0, 1, 3)[(goalsFor - against).sign + 1] }
            val goalsFor = club.results.sumOf { it.first }
            val against = club.results.sumOf { it.second }
            Standing(club.team.name, points.size, points.count { it == 3 }, points.count { it == 1 }, points.count { it == 0 },
                goalsFor, against, goalsFor - against, points.sum())
        }.sortedByDescending { it.points }
    }
}
