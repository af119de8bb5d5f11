/*
 * Renders a sixty-second pump countdown that ends in a timeout message. A fixed deadline on the
 * elapsed-realtime clock is set once, and a coroutine loop recomputes the whole seconds left and
 * the elapsed fraction from it, waking about once per second. Those two state values drive
 * recomposition of the column. The column shows the formatted time and a progress bar while
 * seconds remain, then swaps to the end message at zero.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.wear.compose.material.Icon
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.ceil
import kotlin.math.max

/**
 * Shows a one-minute countdown with a progress bar, then a timeout message once it runs out.
 */
@Composable
fun FuelingTimeoutView() {
  // The deadline is kept in saveable state, so recreating the screen continues the same countdown
  // instead of restarting it, and the elapsed-realtime clock is unaffected by wall-clock changes.
  val endAtMs = rememberSaveable { mutableLongStateOf(SystemClock.elapsedRealtime() + 60_000L) }
  // These start values only last until the effect's first pass overwrites both from the deadline.
  val secondsRemaining = remember { mutableIntStateOf(60) }
  val progress = remember { mutableFloatStateOf(0f) }

  // Keyed on the deadline, which is never reassigned, so the loop starts once when the view enters
  // composition and is cancelled when it leaves.
  LaunchedEffect(endAtMs.longValue) {
    while (isActive) {
      val nowMs = SystemClock.elapsedRealtime()
      val remainingMs = max(endAtMs.longValue - nowMs, 0L)
      // Rounding up keeps the display from reaching zero early: 59,400 ms shows 60 and 400 ms
      // shows 1, so only a remainingMs of exactly 0 yields 0.
      secondsRemaining.intValue = ceil(remainingMs / 1_000.0).toInt()
      // Progress is the elapsed fraction, so 45,000 ms remaining gives 15,000 / 60,000 = 0.25.
      progress.floatValue = ((60_000L - remainingMs).toFloat() / 60_000L).coerceIn(0f, 1f)

      // At zero the loop stops, and secondsRemaining of 0 switches the UI to the end message.
      if (remainingMs == 0L) break

      // Wake up on the next full-second boundary
      val nextTickMs = if (remainingMs % 1_000L == 0L) 1_000L else (remainingMs % 1_000L)
      // With 59,400 ms left this waits 400 ms, so the next pass lands near 59,000 ms. An exact
      // multiple such as 59,000 waits a full 1,000 ms.
      delay(nextTickMs)
    }
  }

  Column(
      modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingLarge),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Icon(
        painter = painterResource(R.drawable.ic_lock_open),
        contentDescription = null,
        modifier = Modifier.size(AppTheme.dimensions.paddingBig),
        tint = AppTheme.colors.textPrimary,
    )
    Subtitle1(
        stringResource(R.string.mystar_leafpage_fuel_and_pay_pump_timeout_start_message),
        modifier = Modifier.padding(top = AppTheme.dimensions.paddingTiny),
        color = AppTheme.colors.textSecondary,
    )
    if (secondsRemaining.intValue > 0) {
      // For 75 seconds this shows "01:15" followed by the plural seconds string chosen for the
      // quantity 75.
      Subtitle1(
          "${formatRemainingTime(secondsRemaining.intValue)} ${stringResource(R.string.mycar_common_plural_seconds, secondsRemaining.intValue)}",
          modifier = Modifier.padding(top = AppTheme.dimensions.paddingMedium),
          color = AppTheme.colors.textPrimary,
      )
      CustomLinearProgressIndicator(
          modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimensions.paddingMedium),
          progress = progress.floatValue,
      )
    } else {
      Subtitle1(
          stringResource(R.string.mystar_leafpage_fuel_and_pay_pump_timeout_end_message),
          modifier = Modifier.padding(top = AppTheme.dimensions.paddingMedium),
          color = AppTheme.colors.textPrimary,
          textAlign = TextAlign.Center,
      )
    }
  }
}

/**
 * Minutes and seconds, two digits each, so 7 becomes "00:07" and 75 becomes "01:15".
 */
private fun formatRemainingTime(seconds: Int): String =
    "${(seconds / 60).toString().padStart(2, '0')}:${(seconds % 60).toString().padStart(2, '0')}"

/**
 * Draws a rounded track and fills a share of its width equal to progress. Clipping comes before
 * the background so the track colour takes the shape's corners. The inner box uses
 * fillMaxWidth(progress), so 0.25 fills a quarter of the track and 0 draws no fill.
 */
@Composable
private fun CustomLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    color: Color = AppTheme.colors.accentPrimary,
    backgroundColor: Color = AppTheme.colors.surfaceBackground,
    shape: Shape = AppTheme.shapes.roundedCornerMediumRadius,
) {
  Box(
      modifier =
          modifier.clip(shape).background(backgroundColor).height(AppTheme.dimensions.progressIndicatorHeight),
      contentAlignment = Alignment.TopStart
  ) {
    Box(
        modifier =
            Modifier.background(color)
                .fillMaxHeight()
                .fillMaxWidth(progress)
    )
  }
}

@MyStarPreview
@Composable
fun FuelingTimeoutViewPreview() {
  // The view reads AppTheme dimensions and colours, so the preview wraps it in AppTheme.
  AppTheme { FuelingTimeoutView() }
}
