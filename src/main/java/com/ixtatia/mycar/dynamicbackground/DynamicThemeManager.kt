package com.ixtatia.mycar.dynamicbackground

import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.StateFlow

/**
 * The seasonal theme of the home screen (background and toolbar image); null when none applies.
 * Follows the lifecycle of the screen that shows it.
 */
interface DynamicThemeManager : DefaultLifecycleObserver {
    val dynamicThemeFlow: StateFlow<MyStarDynamicTheme?>
}
