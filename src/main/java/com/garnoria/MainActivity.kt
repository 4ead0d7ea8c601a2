/*
 * Hosts the Compose UI edge to edge, giving the navigation host layout metrics built from the
 * current screen width in dp.
 */
package com.garnoria

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            // Reading LocalConfiguration inside composition rebuilds the metrics whenever the
            // screen width changes.
            CompositionLocalProvider(
                LocalLayout provides LayoutMetrics.dp(LocalConfiguration.current.screenWidthDp)
            ) {
                AppNavHost()
            }
        }

    }
}
