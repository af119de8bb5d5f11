package com.ixtatia.mbsupportkit.ui.utils

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * Logger tag, useful while logging based on the tag.
 */
const val TAG = "RSSM_SoftInputMode"

/**
 * Apply the given soft input mode (SOFT_INPUT_ADJUST_PAN by default) if needed,
 * and restore the original mode when leaving the composition.
 */
@Composable
fun ApplySoftInputModeIfNeeded(
    mode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
) {
    val context = LocalContext.current

    // Keyed on Unit, so the mode is read and applied once when entering the composition; a
    // different mode passed on a later recomposition is not applied.
    DisposableEffect(Unit) {
        val activity = context as Activity
        val window = activity.window

        // Save the original soft input mode
        val originalMode = window.attributes.softInputMode

        // Only apply if the current mode is NOT default AND NOT already what we want
        val shouldApply = originalMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED &&
                originalMode != mode

        MBLoggerKit.d("Original mode: $originalMode", TAG)

        if (shouldApply) {
            window.setSoftInputMode(mode)
            MBLoggerKit.d("Set softInputMode to $mode", TAG)
        } else {
            MBLoggerKit.d("No change — mode is $originalMode (default or already desired)", TAG)
        }

        // Restores only when this effect changed the mode, so a window left unspecified or already
        // in the wanted mode is not touched when leaving.
        onDispose {
            if (shouldApply) {
                window.setSoftInputMode(originalMode)
                MBLoggerKit.d("Restored original softInputMode: $originalMode", TAG)
            }
        }
    }
}
