package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.branovex.mbuidesignkit.ui.theme.MBTheme

/**
 * Singleton object to manage the current MBDesignTheme.
 */
object MBUIDesignKit {

    /**
     * Stores the current MBDesignTheme in a mutable state.
     */
    private var current by mutableStateOf(ThemeData(theme = MBTheme.DEFAULT))

    /**
     * Retrieves the current MBDesignTheme.
     */
    val currentTheme: ThemeData get() = current

    /**
     * Private method to update the current MBDesignTheme with a new theme.
     *
     * @param selectedTheme The new theme to set.
     */
    private fun updateTheme(selectedTheme: MBTheme) {
        // Only the theme is replaced on the copy. Assigning to the state makes composables that
        // read currentTheme recompose.
        current = current.copy(theme = selectedTheme)
    }

    /**
     * Public method to configure the current theme.
     *
     * @param theme The theme to set.
     */
    fun configure(theme: MBTheme = MBTheme.DEFAULT) {
        // With no argument, this resets to MBTheme.DEFAULT, which also makes isDefaultTheme()
        // return true.
        updateTheme(theme)
    }

    /**
     * Checks if the current theme is the default theme.
     *
     * @return True if the current theme is the default theme, false otherwise.
     */
    fun isDefaultTheme() = current.theme == MBTheme.DEFAULT
}
