/*
 * Shows a refresh button that stays disabled and shows a seconds countdown until a rate-limit
 * duration has passed, then turns into a clickable button. The end time is fixed once, a coroutine
 * recomputes the remaining seconds from the clock every second, and a derived flag picks which
 * button to draw.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryTextButton
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.delay

@Composable
fun RateLimitCounterButton(
    totalTimeLeft: Duration,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Held by remember, so the end time stays fixed across recompositions and a later
    // totalTimeLeft value is ignored.
    val timeEnd = remember { LocalDateTime.now().plus(totalTimeLeft) }
    // The counter starts at totalTimeLeft. For example, with 5 seconds left it
    // shows "(5)" until the first tick, then "(4)".
    var delayBetweenUpdatesInSeconds by remember { mutableLongStateOf(totalTimeLeft.seconds.coerceAtLeast(0L)) }

    val showDefault by remember {
        derivedStateOf { delayBetweenUpdatesInSeconds <= 0 }
    }
    // Keyed on Unit, so the loop starts once; with zero or negative totalTimeLeft, showDefault is
    // already true and the loop never runs.
    LaunchedEffect(Unit) {
        // Counts down the seconds left until the button can be used again
        while (!showDefault) {
            delay(1000L)
            // Recomputing from timeEnd rather than decrementing keeps slow ticks from adding up;
            // for example, 1.3 s into a 5 s wait the remaining 3.7 s gives 3.
            delayBetweenUpdatesInSeconds =
                Duration.between(LocalDateTime.now(), timeEnd).seconds.coerceAtLeast(0L)
        }
    }

    if (showDefault)
        DesignKitPrimaryTextButton(
            modifier = modifier,
            text = localizedText(key = "error_refresh_button").value,
            onClick = onClick,
        )
    else
        DesignKitPrimaryTextButton(
            modifier = modifier,
            text = localizedText(key = "error_refresh_button").value +
                    " ($delayBetweenUpdatesInSeconds)",
            enabled = false,
            onClick = {}
        )
}
