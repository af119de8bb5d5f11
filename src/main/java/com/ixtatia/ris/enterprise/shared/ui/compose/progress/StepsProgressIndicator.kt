/*
 * Draws a full-width linear bar that animates from a starting fraction toward a target fraction
 * and reports progress to an optional listener. A remembered state holds the target,
 * animateFloatAsState tweens toward it, and a keyed effect writes each new target into that state.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener

@Composable
fun StepsProgressIndicator(
   modifier: Modifier = Modifier,
   initialProgress: Float = 0f,
   targetProgress: Float,
   animationDuration: Int = AppTheme.animationDurations.medium,
   listener: CommandProgressListener? = null,
) {
   // Remembered across recompositions, so initialProgress is read only on first composition; later
   // changes to it have no effect.
   val progress = remember { mutableFloatStateOf(initialProgress) }

   val animatedProgress by animateFloatAsState(
      targetValue = progress.floatValue,
      animationSpec = tween(
         durationMillis = animationDuration
      ),
      label = "oab progress indicator animation",
      finishedListener = { finishedProgress ->
         listener?.onCommandProgressUpdate(finishedProgress)
      }
   )

   // Width and height come first, then the caller's modifier is chained after them.
   val heightModifier = Modifier
      .fillMaxWidth()
      .height(AppTheme.dimensions.progressIndicatorHeight)

   LinearProgressIndicator(
      modifier = heightModifier.then(modifier),
      progress = {
         animatedProgress.also {
            // The indicator reads this lambda when it draws, so the listener hears intermediate
            // values; finishedListener also reports the end value, which may therefore arrive
            // twice.
            listener?.onCommandProgressUpdate(it)
         }
      },
      color = AppTheme.colors.accentPrimary,
      trackColor = AppTheme.colors.grey2_75,
      strokeCap = StrokeCap.Square,
      gapSize = 0.dp,
      drawStopIndicator = {},
   )

   // Runs on first composition and whenever targetProgress changes, e.g. initial 0f and target
   // 0.75f animate 0 to 0.75 over animationDuration ms.
   LaunchedEffect(targetProgress) {
      progress.floatValue = targetProgress
   }
}

/**
 * Long 5000 ms durations make the three animations easy to watch.
 */
@MyStarPreview
@Composable
fun StepsProgressIndicatorPreview() {
   AppTheme {
      Column {
         StepsProgressIndicator(
            initialProgress = 0f,
            targetProgress = 0.75f,
            animationDuration = 5000
         )
         StepsProgressIndicator(
            initialProgress = 0f,
            targetProgress = 0.5f,
            animationDuration = 5000
         )
         StepsProgressIndicator(
            initialProgress = 0f,
            targetProgress = 1f,
            animationDuration = 5000
         )
      }
   }
}
