package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.utils.KeyboardVisibility
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Opens the web page that belongs to the given terms and conditions entry.
private fun openTermsAndConditionsLink(
    coordinator: ExternalUrlCoordinator,
    types: KoreanTermsAndConditionsTypes
) {
    coordinator.openBrowser(types.url)
}

private fun keyboardVisibilityOf(state: State<KeyboardVisibility>): KeyboardVisibility = state.value

private fun bookingSummaryErrorDialogState(state: MutableState<DialogContent?>, content: DialogContent?) {
    // Passing null clears the dialog content.
    state.value = content
}

private fun updateCommentSectionIndex(state: MutableIntState, index: Int) {
    state.intValue = index
}

private fun launchOnClick(scope: CoroutineScope, function: () -> Unit) {
    // The function runs in a new coroutine rather than inline, so it starts after the click
    // handler returns and never runs if the scope is already cancelled.
    scope.launch { function() }
}

@Composable
fun SectionFadeAnimation(
    visible: Boolean,
    modifier: Modifier = Modifier,
    durationMillis: Int = 100,
    easing: Easing = LinearEasing,
    content: @Composable () -> Unit,
) {
    // Enter and exit share one timing with no delay, so with the defaults the section fades in and
    // out over 100 ms at a constant rate.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis, delayMillis = 0, easing = easing)),
        exit = fadeOut(animationSpec = tween(durationMillis, delayMillis = 0, easing = easing)),
    ) {
        content()
    }
}

@MyStarPreview
@Composable
fun BookingSummaryScreenPreview(
    @PreviewParameter(BookingSummaryStateParameterProvider::class) state: BookingSummaryState
) {
    AppTheme {
        BookingSummaryContent(
            state = state,
            onLicensePlateChange = {},
            onMileageChange = {},
            onCommentChange = {},
            formatLicensePlate = { _ ->
                val mutableContent = state as? BookingSummaryState.Content
                mutableContent?.licensePlate ?: ""
            },
            formatMileage = { _ ->
                val mutableContent = state as? BookingSummaryState.Content
                mutableContent?.mileage ?: ""
            },
            onCheckedChange = {},
            onTermsChange = { _, _ -> },
            onSubmit = {},
            onCancel = {},
        )
    }
}
