/*
 * Draws a title row with a chevron above a list of opening-hour rows, and lets the user collapse
 * or expand that list. Tapping the title flips a saved `expanded` flag. The flag turns the chevron
 * through `rotateAnimated` and decides each row's `AnimatedVisibility`. Headers and today's day
 * stay shown while collapsed. The caller's `row` lambda draws each entry and also gets the flag.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealerlocator.presentation.data.OpeningHourUiRow
import java.time.DayOfWeek

@Composable
fun ExpandableSection(
    title: String,
    rows: List<OpeningHourUiRow>,
    today: DayOfWeek,
    row: @Composable (data: OpeningHourUiRow, isExpanded: Boolean) -> Unit
) {
    // `rememberSaveable` keeps the flag across configuration changes, and the list starts
    // collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Remembered so the same source lives through recompositions. With `indication = null`,
        // tapping the title shows no ripple.
        val toggleInteractionSurface = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = toggleInteractionSurface,
                    indication = null
                ) { expanded = !expanded }
                .padding(
                    vertical = MBUnit_x1,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MBText(
                text = title,
                style = MBTextStyle.SUBTITLE2,
                color = MBThemeProvider.colorScheme.textPrimary,
            )

            // A null `contentDescription` makes accessibility services skip the icon, leaving the
            // title text to describe the row.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(MBUnit_x5)
                    .rotateAnimated(if (expanded) 180f else 0f),
                tint = MBThemeProvider.colorScheme.textPrimary
            )
        }

        rows.forEach { data ->
            // Headers and today's row stay visible while collapsed
            val isHeader = data is OpeningHourUiRow.Header
            // A header never matches a day. With `today` = MONDAY and the list collapsed, only
            // headers and the Monday row are shown.
            val isToday = data is OpeningHourUiRow.Day &&
                    data.opening.dayOfWeek == today
            val shouldShow = expanded || isHeader || isToday
            // Rows enter from one full height of their own below, over 300 ms, and leave downward
            // over 250 ms, each combined with a fade.
            AnimatedVisibility(
                visible = shouldShow,
                enter = slideInVertically(
                    initialOffsetY = { it },
                    animationSpec = tween(300),
                ) + fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it },
                    animationSpec = tween(250),
                ) + fadeOut(),
            ) {
                // Rows that stay visible still get the current flag, so the caller can style them
                // per state.
                row(data, expanded)
            }
        }
    }
}

/**
 * `composed` gives each use site its own remembered animation state.
 */
fun Modifier.rotateAnimated(targetRotation: Float): Modifier = composed {
    // If the target changes mid-turn, the animation continues from the current angle rather than
    // jumping.
    val rotation by animateFloatAsState(
        targetValue = targetRotation,
        animationSpec = tween(250),
    )
    // The rotation is applied when the layer is drawn, so layout size and position stay unchanged.
    graphicsLayer { rotationZ = rotation }
}
