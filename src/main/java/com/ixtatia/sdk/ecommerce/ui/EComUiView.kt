package com.ixtatia.sdk.ecommerce.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalLocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserInfoProvider
import com.ixtatia.sdk.ecommerce.di.EComUiConfig
import com.ixtatia.sdk.ecommerce.navigation.EntryPoint
import com.ixtatia.sdk.ecommerce.navigation.LocalNavigator
import com.ixtatia.sdk.ecommerce.navigation.Navigation
import com.ixtatia.sdk.ecommerce.navigation.Navigator
import com.ixtatia.sdk.ecommerce.ui.theme.EcomTheme
import org.koin.compose.KoinContext
import org.koin.compose.koinInject
import java.util.Locale

/**
 * Main entry composable for displaying the entire EComUi
 * @param entryPoint [EntryPoint] defining the first screen to be shown
 */
@Composable
fun EComUi(
    entryPoint: EntryPoint
) {
    val config = EComUiConfig
    // Checked on every composition. Koin is touched only in the initialized branch.
    if (!config.isInitialized) {
        NotInitialized()
    } else {
        // Runs the UI inside the Koin instance held by the config
        KoinContext(context = config.koinInstance) {
            val userInfoProvider = koinInject<UserInfoProvider>()
            // Collected as state so that a new userInfo emission recomposes the theme below.
            val userInfo by userInfoProvider.userInfo.collectAsState()
            val localizedTextStorage = koinInject<LocalizedTextStorage>()
            val navigator = koinInject<Navigator>()

            // Navigation and its screens read the text storage and navigator through these locals,
            // so they must be provided above the theme.
            CompositionLocalProvider(
                LocalLocalizedTextStorage provides localizedTextStorage,
                LocalNavigator provides navigator
            ) {
                // Dynamic colour is on only when the user's country code equals Locale.US.country
                // ("US"). While userInfo is null, the comparison is false and dynamic colour stays
                // off.
                EcomTheme(
                    darkTheme = isSystemInDarkTheme(),
                    dynamicColor = userInfo?.countryCode == Locale.US.country,
                    content = { Navigation(entryPoint = entryPoint) }
                )
            }
        }
    }
}

// If EComUiConfig is not initialized in the surrounding scope,
// a configuration error content will be shown
@Composable
fun NotInitialized() {
    // Uses the theme's default dynamicColor, since no user info is available here.
    EcomTheme(
        darkTheme = isSystemInDarkTheme(),
        content = { Text(text = "EComUiConfig is not initialized") }
    )
}

/**
 * Creates a [ComposeView], which can be used to display the entire EComUi
 * @param context [Context] used to create the view itself
 * @param entryPoint [EntryPoint] defining the first screen to be shown
 */
fun createEComUiView(
    context: Context,
    entryPoint: EntryPoint
): View = ComposeView(context).apply { setContent { EComUi(entryPoint) } }
