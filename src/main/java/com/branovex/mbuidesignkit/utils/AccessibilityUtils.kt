/*
 * Reads device accessibility and font-scale settings from the current composition's context and
 * configuration, so every helper here must be called during composition.
 */
package com.branovex.mbuidesignkit.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

const val IS_HIGH_TEXT_CONTRAST_ENABLED = "isHighTextContrastEnabled"

@Composable
fun getDeviceFontScale() = LocalConfiguration.current.fontScale

@Composable
fun getAccessibilityStatus(): Boolean {
    val accessibilityManager = getAccessibilityManager()
    // True only when accessibility is on and touch exploration is active, as with a screen reader;
    // other enabled services alone give false.
    return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
}

@Composable
fun isHighTextContrastEnabled(): Boolean {
    val accessibilityManager = getAccessibilityManager()

    // The method is looked up by name through reflection, so a missing method or a non-Boolean
    // result ends in the catch.
    return try {
        AccessibilityManager::class.java.getMethod(IS_HIGH_TEXT_CONTRAST_ENABLED)
            .invoke(accessibilityManager) as Boolean
    } catch (e: Exception) {
        false // Default to false if the method fails or isn't supported
    }
}

@Composable
private fun getAccessibilityManager(): AccessibilityManager {
    val context = LocalContext.current
    return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}

/**
 * Strictly above 1.0: a scale of exactly 1.0 gives false, and 1.15 gives true.
 */
@Composable
fun isFontScaleIncreased() = getDeviceFontScale() > 1.0f
