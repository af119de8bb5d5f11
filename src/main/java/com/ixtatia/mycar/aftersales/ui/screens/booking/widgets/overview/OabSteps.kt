/*
 * Draws the numbered circles of a step indicator in three states. The completed, current and next
 * functions each choose fill, border and text colours from the theme. They pass these to one
 * private circle, which centres the number in a fixed-size round box. The preview shows one of
 * each in a row.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Button1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite

/**
 * One shared diameter keeps the circles for every state the same size.
 */
private val stepCircleSize = 32.dp

@Composable
fun CompletedStep(number: String) {
  StepCircle(number, AppTheme.colors.accentPrimary, textColor = FixTextWhite)
}

@Composable
fun CurrentStep(number: String) {
  // Only the current step passes a border colour, so it is the only one outlined, over a
  // transparent fill.
  StepCircle(number, Color.Transparent, AppTheme.colors.accentPrimary, AppTheme.colors.textAccentPrimary)
}

@Composable
fun NextStep(number: String) {
  StepCircle(number, AppTheme.colors.grey3, textColor = AppTheme.colors.textTertiary)
}

@Composable
private fun StepCircle(
  number: String,
  backgroundColor: Color,
  borderColor: Color = Color.Transparent,
  textColor: Color
) {
  Box(
    modifier = Modifier
      .size(stepCircleSize)
      .background(backgroundColor, CircleShape)
      .border(if (borderColor != Color.Transparent) 1.dp else 0.dp, borderColor, CircleShape),
    contentAlignment = Alignment.Center,
  ) {
    Button1(
      text = number,
      color = textColor,
    )
  }
}

@MyStarPreview
@Composable
fun OabStepsPreview() {
  AppTheme {
    Row(verticalAlignment = Alignment.CenterVertically) {
      CompletedStep("1")
      VerticalStepDivider()
      CurrentStep("2")
      VerticalStepDivider()
      NextStep("3")
    }
  }
}
