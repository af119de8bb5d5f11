/*
 * Draws a full-width padded row with a title at the start and a tinted square icon at the end, and
 * flips between collapsed and expanded on each tap. The state argument only seeds a remembered
 * internal state. Each click reports the new state to onStateChange first and then stores it,
 * which recomposes the icon from that state's iconImageResId. AppTheme supplies the padding and
 * tint values read here.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

private const val IMAGE_CONTENT_DESCRIPTION = ""

internal val IMAGE_SIZE = 24.dp

@Composable
fun MyStarAccordion(
    text: String,
    state: AccordionState = AccordionState.COLLAPSED,
    onStateChange: (AccordionState) -> Unit = { }
) {
    // Remembered without a key, so the state argument only sets the starting value; passing a
    // different one later does not reset it.
    val accordionState = remember { mutableStateOf(state) }
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on onStateChange, so a new callback instance gets a new handler; the handler reads
    // accordionState when clicked, never a captured copy.
    val onClick = remember(onStateChange) {
        {
            // Any value other than COLLAPSED counts as open and becomes COLLAPSED; the callback
            // sees the new state before it is stored.
            when (accordionState.value) {
                AccordionState.COLLAPSED -> {
                    onStateChange(AccordionState.EXPANDED)
                    accordionState.value = AccordionState.EXPANDED
                }
                else -> {
                    onStateChange(AccordionState.COLLAPSED)
                    accordionState.value = AccordionState.COLLAPSED
                }
            }
        }
    }
    val clickableModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = AppTheme.dimensions.paddingDefault,
            end = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingDefault
        )
        .clickable(interactionSource, indication = null, onClick = onClick)
    ConstraintLayout(clickableModifier) {
        val (titleConstraintRef, iconConstraintRef) = createRefs()
        Body1(
            text = text,
            modifier = Modifier
                .constrainAs(titleConstraintRef) {
                    // Title sits at the start, vertically centered
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
        // Reading the state here recomposes the icon on toggle, e.g. COLLAPSED to EXPANDED swaps
        // the drawable.
        val iconImage = painterResource(accordionState.value.iconImageResId)
        val iconTint = ColorFilter.tint(AppTheme.colors.contrast)

        Image(
            painter = iconImage,
            contentDescription = IMAGE_CONTENT_DESCRIPTION,
            modifier = Modifier
                .constrainAs(iconConstraintRef) {
                    // Icon sits at the end, vertically centered
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(IMAGE_SIZE)
                .height(IMAGE_SIZE),
            colorFilter = iconTint
        )
    }
}

/**
 * Uses the defaults, so it starts collapsed with a no-op callback.
 */
@MyStarPreview
@Composable
private fun MyStarAccordionPreview() {
    AppTheme {
        MyStarAccordion(text = "Lorem ipsum")
    }
}
