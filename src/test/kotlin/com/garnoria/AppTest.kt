/*
 * Runs the real app under Robolectric against the in-memory stub server. Each test first signs up
 * a fresh user and team, then taps through screens and waits for the expected result text.
 */
package com.garnoria

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Initialized once when this file's declarations load. The rule's also touches it, so the server
 * is listening before the activity starts.
 */
private val server = startLigaProStub()

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>().also { server }

    // "Text" taps (in part if lower case), "Field:input" types, "-text" waits until gone.
    private fun steps(vararg steps: String) = steps.forEach { step ->
        val (label, input) = step.split(":") + null
        val text = label!!.removePrefix("-")
        // Plain steps match only nodes that cannot take text, such as buttons and result text.
        // Steps with input match only text fields.
        val nodes = { rule.onAllNodes(hasText(text, text[0].isLowerCase()) and if (input == null) !hasSetTextAction() else hasSetTextAction()) }
        // Waits up to 5 s for a match to appear, or for a "-" step, to disappear.
        rule.waitUntil(5000) { nodes().fetchSemanticsNodes().isEmpty() == (text != label) }
        if (text == label) nodes()[0].performScrollTo().apply { if (input == null) performClick() else performTextReplacement(input) }
    }

    // The nanoTime suffix keeps the nickname and country unique, because both tests share one stub
    // server and its accounts and leagues.
    private fun signUp() = "u${System.nanoTime()}".also {
        steps("Register", "required", "Email:$it@m", "Nickname:$it", "Password:pw", "Register", "created", "Password:?", "Login",
            "Wrong login", "Password:pw", "Login", "Country:", "Register", "required", "Team name:FC", "Country:C$it", "Register",
            "country=C$it")
    }

    @Test
    fun teamJobs() = signUp().let {
        steps("Market", "Buy", "Budget too low", "Squad", "Sell", "budget", "Economy", "transactionCount=1", "Market", "position=FWD",
            "Position:GK", "Market", "position=GK", "-position=FWD", "Buy", "budget", "Tactics", "Formation:3-5-2", "Tactics:attack", "Tactics",
            "message=Tactics set", "GarnoRia", "formation=3-5-2")
    }

    @Test
    fun matchLeagueAndAccountJobs() = signUp().let {
        steps("Match", "week=1", "Simulate", "-homeGoals=null", "Match", "week=2", "League", "tier=", "Country:C$it", "League", "Standings",
            "teamName=FC, played=1", "Online players", "nickname=$it", "Settings", "nickname=$it", "Log out", "Login")
    }
}
