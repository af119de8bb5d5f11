package com.ixtatia.mbreachmekit.presentation.errors

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

/**
 * The list's empty or error state: the load-error screen with its reload action when [onRetry] is
 * given, else the no-messages screen.
 */
@Composable
fun ErrorStateScreen(onRetry: (() -> Unit)? = null) {
    MBUiDesignTheme {
        if (onRetry != null) ErrorMessageLoadScreen(reloadAction = onRetry) else ErrorNoMessagesFoundScreen()
    }
}
