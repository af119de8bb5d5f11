/*
 * Defines a Compose shape for ticket-like cards: a rounded rectangle with a semicircular notch cut
 * into each side edge at the same height. createOutline wraps the path from getPath in
 * Outline.Generic. getPath intersects a full-size rounded rectangle with the notched outline from
 * getTicketPath, so the result keeps both the rounded corners and the notches.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.shape

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme

class TicketShape(
	private val circleRadius: Dp,
	private val cornerSize: CornerSize,
	private val delimiterHeight: Dp = 0.dp
) : Shape {

	override fun createOutline(
		size: Size,
		layoutDirection: LayoutDirection,
		density: Density
	): Outline {
		return Outline.Generic(getPath(size, density))
	}

	private fun getPath(size: Size, density: Density): Path {
		val roundRect = RoundRect(
			rect = Rect(
				offset = Offset(0f, 0f),
				size = size
			),
			cornerRadius = CornerRadius(
				x = cornerSize.toPx(size, density)
			)
		)
		return Path().apply {
			addRoundRect(roundRect)
		}.let { roundRectPath ->
			Path.combine(
				operation = PathOperation.Intersect,
				path1 = roundRectPath,
				path2 = getTicketPath(size, density)
			)
		}
	}

	private fun getTicketPath(size: Size, density: Density): Path {
		// A zero delimiterHeight puts the notches at half the height, for example 100px on a 200px
		// tall shape; otherwise they sit delimiterHeight below the top.
		val delimiterHeightCoordinate =
			if (delimiterHeight == 0.dp) size.height / 2
			else with(receiver = density) { delimiterHeight.toPx() }
		val circleRadius = with(receiver = density) { circleRadius.toPx() }
		val border = Path()

		return border.apply {
			reset()
			lineTo(0f, 0f)

			lineTo(size.width, 0f)

			lineTo(size.width, delimiterHeightCoordinate)

			// The arc starts at the circle's top point (270°) and sweeps -180° through (width -
			// radius, delimiter), which carves the right notch inward.
			arcTo(
				rect = Rect(
					left = size.width - circleRadius,
					top = delimiterHeightCoordinate - circleRadius,
					right = size.width + circleRadius,
					bottom = delimiterHeightCoordinate + circleRadius
				),
				startAngleDegrees = 270f,
				sweepAngleDegrees = -180f,
				forceMoveTo = false
			)

			lineTo(size.width, size.height)

			lineTo(0f, size.height)

			lineTo(0f, delimiterHeightCoordinate)

			// This arc ends at the circle's outer point left of x = 0; the intersection in getPath
			// trims everything outside the rounded rectangle.
			arcTo(
				rect = Rect(
					left = 0f - circleRadius,
					top = delimiterHeightCoordinate - circleRadius,
					right = 0f + circleRadius,
					bottom = delimiterHeightCoordinate + circleRadius
				),
				startAngleDegrees = 90f,
				sweepAngleDegrees = -270f,
				forceMoveTo = false
			)

			lineTo(0f, 0f)
		}
	}

	companion object {

		/**
		 * The getter is composable, so it can only be read during composition; it returns grey2_5
		 * in dark theme and grey3 otherwise.
		 */
		val ticketBorderColor
			@Composable
			get() = if (isSystemInDarkTheme()) AppTheme.colors.grey2_5 else AppTheme.colors.grey3
	}
}
