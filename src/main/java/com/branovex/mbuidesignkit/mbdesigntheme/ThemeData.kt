package com.branovex.mbuidesignkit.mbdesigntheme

import com.branovex.mbuidesignkit.ui.theme.MBTheme

/**
 * The state that [MBUIDesignKit] keeps: the selected theme.
 */
data class ThemeData(val theme: MBTheme)
