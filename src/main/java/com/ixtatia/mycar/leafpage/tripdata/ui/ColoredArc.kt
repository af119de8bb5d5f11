/*
 * Draws an open ring arc, with a gap at the bottom, as up to three full-size canvases emitted in
 * this order: an optional blurred shadow, the base stroke and an optional blurred glow. MyStarArc
 * builds one sweep gradient from the style's color stops and shares it between the shadow and the
 * base. The glow builds its own gradient from the glow colors. All layers use the same start,
 * sweep and rotation, so their arcs line up. isActive only changes the blur and alpha of the
 * shadow and the glow.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * size is the padding in dp around the base arc, and the shadow and glow subtract their insets
 * from it, so it should be at least 16. Otherwise the glow padding goes negative, which Compose
 * padding rejects.
 */
@Composable
fun MyStarArc(
    isActive: Boolean,
    size: Int,
    strokeWidth: Int,
    myStarArcStyle: MyStarArcStyle
) {
    // Keyed on the style, so the gradient is rebuilt only when the style stops being equal to the
    // previous one, not on every recomposition.
    val colorBrush: Brush = remember(myStarArcStyle) {
        Brush.sweepGradient(
            myStarArcStyle.colorStopStart to myStarArcStyle.myStarStartColor,
            myStarArcStyle.colorStopCenter to myStarArcStyle.myStarCenterColor,
            myStarArcStyle.colorStopEnd to myStarArcStyle.myStarEndColor
        )
    }

    if (myStarArcStyle.hasShadow)
        MyStarArcShadow(colorBrush, isActive, size, strokeWidth)

    MyStarArcBaseLine(colorBrush, size, strokeWidth)

    if (myStarArcStyle.hasGlow)
        MyStarArcGlow(isActive, size, myStarArcStyle)
}


@Composable
private fun MyStarArcShadow(
    brush: Brush,
    isActive: Boolean,
    size: Int,
    strokeWidth: Int,
) {
    // The padding is SHADOW_INSET smaller than the base's, which leaves room for the blur to
    // spread. For example, size 20 gives 8 dp of padding, and the 12 dp inset below brings the arc
    // back to the base's 20 dp bounds.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .padding((size - SHADOW_INSET).dp)
            .blur(if (isActive) SHADOW_BLUR.dp else 0.dp)
            .alpha(if (isActive) 1f else 0.1f)
    ) {
        val arcCanvasInsetValue = SHADOW_INSET.dp.toPx()
        drawContext.transform.inset(
            arcCanvasInsetValue,
            arcCanvasInsetValue,
            arcCanvasInsetValue,
            arcCanvasInsetValue
        )
        // The inset changes the shared draw transform, so the finally block undoes it by insetting
        // with negated values, even if drawing throws.
        try {
            // Rotating 130° about the center turns the 5° start into 135°, and the 270° sweep ends
            // at 45°. Angles run clockwise from three o'clock, so the 90° gap sits centered at the
            // bottom.
            withTransform({ rotate(ROTATE_DEGREES, center) }) {
                drawArc(
                    brush = brush,
                    startAngle = START_ANGLE,
                    sweepAngle = SWEEP_ANGLE,
                    useCenter = false,
                    style = Stroke(
                        width = strokeWidth.dp.toPx() - SHADOW_WIDTH.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                )
            }
        } finally {
            drawContext.transform.inset(
                -arcCanvasInsetValue,
                -arcCanvasInsetValue,
                -arcCanvasInsetValue,
                -arcCanvasInsetValue
            )
        }
    }
}

/**
 * This arc is inset exactly size dp from each edge and has no blur, so it sets the bounds the
 * other layers align to.
 */
@Composable
private fun MyStarArcBaseLine(brush: Brush, size: Int, strokeWidth: Int) {
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .padding(size.dp)
    ) {
        withTransform({ rotate(ROTATE_DEGREES, center) }) {
            drawArc(
                brush = brush,
                startAngle = START_ANGLE,
                sweepAngle = SWEEP_ANGLE,
                useCenter = false,
                style = Stroke(
                    width = strokeWidth.dp.toPx(),
                    cap = StrokeCap.Round
                )
            )
        }
    }
}

@Composable
private fun MyStarArcGlow(isActive: Boolean, size: Int, style: MyStarArcStyle) {
    val glowBrush = remember(style) {
        Brush.sweepGradient(
            style.colorStopStart to style.myStarStartGlowColor,
            style.colorStopCenter to style.myStarCenterGlowColor,
            style.colorStopEnd to style.myStarEndGlowColor
        )
    }

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .padding((size - GLOW_INSET).dp)
            .blur(if (isActive) GLOW_BLUR.dp else 0.dp)
            .alpha(if (isActive) GLOW_ALPHA else GLOW_ALPHA_FALLBACK)
    ) {

        // As in the shadow, the 16 dp inset cancels the reduced padding, so the glow traces the
        // base arc at a fixed 4 dp width.
        val arcCanvasInsetValue = GLOW_INSET.dp.toPx()
        drawContext.transform.inset(
            arcCanvasInsetValue,
            arcCanvasInsetValue,
            arcCanvasInsetValue,
            arcCanvasInsetValue
        )
        try {
            withTransform({ rotate(ROTATE_DEGREES, center) }) {
                drawArc(
                    brush = glowBrush,
                    startAngle = START_ANGLE,
                    sweepAngle = SWEEP_ANGLE,
                    useCenter = false,
                    style = Stroke(
                        width = GLOW_WIDTH.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                )
            }
        } finally {
            drawContext.transform.inset(
                -arcCanvasInsetValue,
                -arcCanvasInsetValue,
                -arcCanvasInsetValue,
                -arcCanvasInsetValue
            )
        }
    }
}

@MyStarPreview
@Composable
fun ColoredArcPreview() {
    AppTheme {
    }
}

private const val SWEEP_ANGLE = 270F
private const val START_ANGLE = 5f
private const val ROTATE_DEGREES = 130f

private const val SHADOW_BLUR = 5
private const val SHADOW_WIDTH = 2f
private const val SHADOW_INSET = 12f

private const val GLOW_INSET = 16f
private const val GLOW_BLUR = 3
private const val GLOW_WIDTH = 4

/**
 * A fallback alpha of 0 keeps the glow composed but invisible while inactive.
 */
private const val GLOW_ALPHA = 0.7f
private const val GLOW_ALPHA_FALLBACK = 0.0f
