/*
 * Shows a button that, once tapped seven times, asks the view model to delete all devices, and
 * turns each message the view model emits into a short toast. The view model decides whether the
 * button is shown and does the deletion; this composable only counts taps and shows messages.
 */
package com.ixtatia.mycar.usfeature.routines.screens.globaloverlaybutton

import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import com.ixtatia.mycar.core.ui.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

@Composable
fun GlobalOverlayButton(
    modifier: Modifier = Modifier,
    model: GlobalOverlayButtonViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // The count survives recomposition but lives only in memory, and it goes back to zero on
    // reaching seven, so taps 7, 14 and 21 each start a delete.
    val clickCounter = remember { mutableIntStateOf(0) }

    // Keyed on the model, so collection restarts only when a different view model instance is
    // passed in, and it lasts while this composable stays in composition.
    LaunchedEffect(model) {
        model.showToast.collect { toast ->
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
        }
    }

    // Alpha zero only hides the button; it still takes its space, and it takes no taps while hidden.
    FilledTonalButton(
        onClick = {
            // Devices are only deleted after seven taps
            clickCounter.intValue++
            if (clickCounter.intValue == 7) {
                model.deleteAllDevices()
                clickCounter.intValue = 0
            }
        },
        modifier = modifier
            .alpha(if (model.shouldShowButton()) 1f else 0f),
        enabled = model.shouldShowButton(),
    ) {
        // The same label serves as the icon's content description.
        Icon(imageVector = Icons.Default.Refresh, contentDescription = DELETE_TEXT)
        Spacer(Modifier.width(AppTheme.dimensions.paddingSmall))
        Text(DELETE_TEXT)
    }
}

/**
 * The newline splits the label over two lines.
 */
const val DELETE_TEXT = "Reset\nDevices"
