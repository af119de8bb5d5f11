/*
 * Renders a ticket-detail "how to" card: a shaded, bottom-shadowed box with an uppercased headline
 * above three numbered steps. HowToSectionContent stacks SectionHeader over StepsContent, and
 * StepsContent builds each step with StepContentItem. Each step row pairs a drawn circle holding
 * its number with a headline and a body text, and the first two steps also draw a vertical
 * connector line. The connector stretches to the height of its row, so longer step text gives a
 * longer line. Colors, paddings and sizes all come from AppTheme.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxWithBottomShadow
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue

@Composable
fun HowToSectionContent() {
    // The background sits on the shadow box's modifier, so the surface2 fill covers both the
    // header and the steps.
    BoxWithBottomShadow(modifier = Modifier.background(AppTheme.colors.surface2)) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SectionHeader()
            StepsContent()
        }
    }
}

@Composable
private fun SectionHeader() {
    Overline(
        text = stringResource(id = R.string.mystar_wash_and_pay_ticket_detail_how_to_section_headline).uppercase(),
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingSmall,
            bottom = AppTheme.dimensions.paddingDefault
        ),
        color = AppTheme.colors.textSecondary
    )
}

@Composable
internal fun StepsContent() {
    Column {
        // Only the first two steps pass showLine = true; the third takes the default false, so the
        // list ends without a trailing connector.
        StepContentItem(
            point = ONE,
            headlineResource = R.string.mystar_wash_and_pay_ticket_detail_first_point_headline,
            textResource = R.string.mystar_wash_and_pay_ticket_detail_first_point_text,
            showLine = true
        )
        // Fixed gap between step rows; it lies outside each row, so the connector above does not
        // stretch across it.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
        StepContentItem(
            point = TWO,
            headlineResource = R.string.mystar_wash_and_pay_ticket_detail_second_point_headline,
            textResource = R.string.mystar_wash_and_pay_ticket_detail_second_point_text,
            showLine = true
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
        StepContentItem(
            point = THREE,
            headlineResource = R.string.mystar_wash_and_pay_ticket_detail_third_point_headline,
            textResource = R.string.mystar_wash_and_pay_ticket_detail_third_point_text,
        )
    }
}

@Composable
private fun StepContentItem(
    point: Int,
    @StringRes headlineResource: Int,
    @StringRes textResource: Int,
    showLine: Boolean = false
) {
    // IntrinsicSize.Max gives the row the largest max intrinsic height of its children, which is
    // normally the text column. That bounded height is what fillMaxHeight in BulletPointContent
    // fills, letting the connector follow the text length.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max)
    ) {
        BulletPointContent(number = point.localisedDisplayValue(), showLine = showLine)
        Column(modifier = Modifier.padding(start = AppTheme.dimensions.paddingMedium)) {
            Subtitle2(
                text = stringResource(headlineResource)
            )
            // The bottom padding adds to the row's height, which also lengthens the connector
            // beside it.
            Body2(
                text = stringResource(textResource),
                modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingSmall),
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

@Composable
private fun BulletPointContent(number: String, showLine: Boolean = false) {
    val circleColor = AppTheme.colors.grey4
    val lineColor = AppTheme.colors.grey3
    Column(modifier = Modifier.padding(top = AppTheme.dimensions.paddingTiny)) {
        Box() {
            // drawCircle without a radius or center uses half the canvas's shorter side, centered,
            // so the circle fills this paddingLarge square.
            Canvas(
                modifier = Modifier.size(AppTheme.dimensions.paddingLarge)
            ) {
                drawCircle(color = circleColor)
            }
            // The Box centers the number text over the circle drawn behind it.
            Subtitle1(text = number, modifier = Modifier.align(alignment = Alignment.Center))
        }
        if (showLine) {
            // heightIn comes before fillMaxHeight, so the line stays at least lineMinHeight
            // (20.dp) tall when the row is short. Otherwise it fills the row height left after the
            // top padding.
            Canvas(
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.paddingSmall)
                    .heightIn(min = lineMinHeight)
                    .fillMaxHeight()
                    .align(alignment = Alignment.CenterHorizontally)
            ) {
                // The canvas has no width modifier, so the line is drawn at x = 0 and centered by
                // the column alignment. Butt caps stop the stroke exactly at 0 and size.height,
                // with no extension past either end.
                drawLine(
                    color = lineColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = lineThickness.toPx(),
                    cap = StrokeCap.Butt
                )
            }
        }
    }
}

/**
 * The preview wraps the section in AppTheme so the theme values it reads are supplied.
 */
@MyStarPreview
@Composable
fun HowToSectionContentPreview() {
    AppTheme {
        HowToSectionContent()
    }
}

/**
 * Step numbers passed to StepContentItem, which turns them into display text with
 * localisedDisplayValue.
 */
private const val ONE = 1
private const val TWO = 2
private const val THREE = 3
/**
 * The connector's stroke width, converted to pixels with toPx inside the draw scope.
 */
private val lineThickness = 2.dp
private val lineMinHeight = 20.dp
