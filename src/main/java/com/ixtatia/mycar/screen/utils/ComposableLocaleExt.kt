package com.ixtatia.mycar.screen.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Get the current locale of the application. If current locale is not set fallback param is returned
 *
 * @param fallback to return when current locale is not set
 * @return current locale, or fallback value when no locale is available
 */
@Composable
@ReadOnlyComposable
fun currentLocale(fallback: Locale): Locale {
    // Index 0 is the preferred locale, and an empty list yields null, hence the fallback. Callers
    // recompose when the configuration changes.
    return ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: fallback
}
