/*
 * Picks the color scheme, typography and shapes for the kit's current theme and exposes them to
 * composed content through composition locals. MBUiDesignTheme reads the theme from
 * MBUIDesignKit.currentTheme on each composition. It resolves the three values through
 * getTypography, getColorScheme and getShape, then wraps content in a CompositionLocalProvider
 * with them plus any caller-supplied providers. Colors depend on dark mode and, for the DEFAULT
 * theme only, on the accessibility flag; typography and shape depend only on the theme.
 */
package com.branovex.mbuidesignkit.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.branovex.mbuidesignkit.mbdesigntheme.AmgShapes
import com.branovex.mbuidesignkit.mbdesigntheme.ClassicShapes
import com.branovex.mbuidesignkit.mbdesigntheme.DefaultShapes
import com.branovex.mbuidesignkit.mbdesigntheme.LocalColorScheme
import com.branovex.mbuidesignkit.mbdesigntheme.LocalShape
import com.branovex.mbuidesignkit.mbdesigntheme.LocalTypography
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.mbdesigntheme.MBShape
import com.branovex.mbuidesignkit.mbdesigntheme.MBTypography
import com.branovex.mbuidesignkit.mbdesigntheme.MBTypographyProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBTypographyV2
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.MayBachShapes
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBAmgDarkColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBAmgLightColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBClassicDarkColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBClassicLightColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBDefaultAccessibilityDarkColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBDefaultAccessibilityLightColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBDefaultDarkColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBDefaultLightColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBMayBachDarkColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBMayBachLightColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixBlack
import com.branovex.mbuidesignkit.utils.getAccessibilityStatus

/**
 * Both defaults are evaluated during composition, so unless passed explicitly the accessibility
 * flag and dark mode follow the device state each time this recomposes.
 */
@Composable
fun MBUiDesignTheme(
    providers: List<ProvidedValue<*>>? = null,
    isAccessibilityEnabled: Boolean = getAccessibilityStatus(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val mbTheme = MBUIDesignKit.currentTheme.theme
    val typography = getTypography(mbTheme)
    val colorScheme: MBColorScheme = getColorScheme(darkTheme, mbTheme, isAccessibilityEnabled)
    val shape = getShape(mbTheme)

    val systemUiController = rememberSystemUiController()

    // SideEffect runs after every successful composition, so the status bar is set again to
    // FixBlack with light icons each time this theme recomposes, replacing any color set elsewhere
    // in between.
    SideEffect {
        systemUiController.setStatusBarColor(color = FixBlack, darkIcons = false)
    }


    // Caller providers are spread after the theme's three locals; an empty list gives the same
    // result as null.
    if (providers != null) {
        CompositionLocalProvider(
            LocalColorScheme provides colorScheme,
            LocalTypography provides typography,
            LocalShape provides shape,
            *providers.toTypedArray(),
            content = content
        )
    } else {
        CompositionLocalProvider(
            LocalColorScheme provides colorScheme,
            LocalTypography provides typography,
            LocalShape provides shape,
            content = content
        )
    }
}

/**
 * Dark mode is checked first, then the theme; for example, AMG in dark mode yields MBAmgDarkColor
 * whatever the accessibility flag is.
 */
fun getColorScheme(isDarkMode: Boolean, theme: MBTheme, isAccessibilityEnabled: Boolean = false): MBColorScheme {
    return if (isDarkMode) {
        getDarkColorScheme(theme, isAccessibilityEnabled)
    } else {
        getLightColorScheme(theme, isAccessibilityEnabled)
    }
}

/**
 * Only DEFAULT uses MBTypography; every other theme value falls through to MBTypographyV2.
 */
fun getTypography(theme: MBTheme): MBTypographyProvider {
    return when (theme) {
        MBTheme.DEFAULT -> MBTypography
        else -> MBTypographyV2
    }
}

private fun getDarkColorScheme(theme: MBTheme, isAccessibilityEnabled: Boolean): MBColorScheme {
    when {
        theme == MBTheme.CLASSIC -> return MBClassicDarkColor
        theme == MBTheme.AMG -> return MBAmgDarkColor
        theme == MBTheme.MAYBACH -> return MBMayBachDarkColor
        // The accessibility variant applies only to DEFAULT, since CLASSIC, AMG and MAYBACH return
        // above; the else covers DEFAULT without accessibility as well as any other theme value.
        theme == MBTheme.DEFAULT && isAccessibilityEnabled -> return MBDefaultAccessibilityDarkColor
        else -> return MBDefaultDarkColor
    }
}

private fun getLightColorScheme(theme: MBTheme, isAccessibilityEnabled: Boolean): MBColorScheme {
    when {
        theme == MBTheme.CLASSIC -> return MBClassicLightColor
        theme == MBTheme.AMG -> return MBAmgLightColor
        theme == MBTheme.MAYBACH -> return MBMayBachLightColor
        // Mirrors the dark branch: DEFAULT with accessibility on gives
        // MBDefaultAccessibilityLightColor, and with it off gives MBDefaultLightColor.
        theme == MBTheme.DEFAULT && isAccessibilityEnabled -> return MBDefaultAccessibilityLightColor
        else -> return MBDefaultLightColor
    }
}

/**
 * Shapes ignore dark mode and accessibility; any theme not listed gets DefaultShapes.
 */
fun getShape(theme: MBTheme): MBShape {
    return when (theme) {
        MBTheme.CLASSIC -> ClassicShapes
        MBTheme.AMG -> AmgShapes
        MBTheme.MAYBACH -> MayBachShapes
        else -> DefaultShapes
    }
}
