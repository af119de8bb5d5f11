/*
 * Shows the progress of a command as a card holding a caption and an animated bar.
 * CommandProgressView is a classic Android view that inflates a layout with a ComposeView and puts
 * the Compose tree into it. displayProgress passes the text, progress, duration, listener and
 * click action down through CommandProgressComposable and AnimatedProgressBar to ProgressBar.
 * AnimatedProgressBar keeps the animation target in remembered state and moves it to the new
 * progress after composition, so the bar always animates towards it. The listener gets each
 * animated value as it is read and the final value when an animation ends.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.contract.databinding.CommandProgressBinding
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.innerShadow
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.mbdesigntheme.color.Grey300
import kotlin.time.Duration.Companion.seconds


/**
 * A custom view for showing async progress.
 */
class CommandProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Attaches the inflated layout to this view (attachToParent is true), so no addView call is
     * needed.
     */
    private val viewBinding: CommandProgressBinding =
        CommandProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Disposes the composition when the host's view tree lifecycle is destroyed, not when the
        // view is detached, so content set earlier survives a detach and reattach.
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // Starts hidden, and displayProgress does not change visibility, so callers must show the
        // view themselves.
        visibility = GONE
    }

    /**
     * Each call replaces the whole Compose content. A null progressState gives a progress of 0 and
     * a duration of 0.
     */
    fun displayProgress(
        text: String = "",
        progressState: CommandProgressViewState? = null,
        action: (() -> Unit)? = null,
        listener: CommandProgressListener? = null,
        bottomPadding: Int = 20,
    ) {
        viewBinding.composeView.setContent {
            AppTheme {
                // A missing state or config gives an empty bar rather than an error.
                val progress = progressState?.progressConfig?.progress ?: 0f
                val animationDuration = progressState?.progressConfig?.animationDuration ?: 0
                // The Int padding is read as dp, so the default of 20 gives 20.dp below the card.
                CommandProgressComposable(text, progress, animationDuration, listener, action, bottomPadding.dp)
            }
        }
    }
}

/**
 * Displays a progress view for commands
 *
 * @param text The text to be shown above the progress bar
 * @param progress The progress to be shown
 * @param duration The duration of the progress animation
 * @param onClick The on click handler. The card is only clickable when a handler is given
 * @param listener A listener which will be called on every update of the progress with the current progress
 * @param bottomPadding The padding below the card
 */
@Composable
fun CommandProgressComposable(
    text: String,
    progress: Float,
    duration: Int,
    listener: CommandProgressListener? = null,
    onClick: (() -> Unit)? = null,
    bottomPadding: Dp,
) {
    // The card can only be clicked when onClick is not null. Otherwise the clickable modifier is
    // disabled and gives no ripple.
    Card(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                bottom = bottomPadding,
            )
            .fillMaxWidth()
            .wrapContentHeight().clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface3,
            disabledContainerColor = AppTheme.colors.surface3
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = AppTheme.dimensions.paddingTiny
        )
    ) {
        // Inner padding uses the medium size at the sides and the default size at the top and
        // bottom.
        Column(
            modifier = Modifier.padding(
                start = AppTheme.dimensions.paddingMedium,
                top = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingMedium,
                bottom = AppTheme.dimensions.paddingDefault
            )
        ) {
            Subtitle2(text, color = AppTheme.colors.textPrimary)
            Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingSmall))
            // The bar colour always comes from the theme accent, so callers can only set the
            // progress values.
            AnimatedProgressBar(progress, AppTheme.colors.accentPrimary, duration, listener)
        }
    }
}

/**
 * Displays a progress bar with animations.
 *
 * @param progress the current progress
 * @param color the progress bar color
 * @param animationDuration duration of the progress bar animation
 */
@Composable
fun AnimatedProgressBar(
    progress: Float,
    color: Color,
    animationDuration: Int,
    listener: CommandProgressListener? = null,
) {
    // Starts at 0 and is only moved by the LaunchedEffect below, so the first display animates
    // from 0 up to the given progress.
    var currentTarget by remember { mutableFloatStateOf(0f) }
    // With a duration of 0 the tween ends at once, and finishedListener reports the final target
    // value.
    val animatedProgress = animateFloatAsState(
        targetValue = currentTarget,
        animationSpec = tween(animationDuration),
        label = "oab progress indicator animation",
        finishedListener = { progress -> listener?.onCommandProgressUpdate(progress) }
    )
    // ProgressBar calls this lambda while it composes, so the listener is notified on every frame
    // that reads the animated value, and it gets the raw, unclamped value.
    ProgressBar(color, { listener?.onCommandProgressUpdate(animatedProgress.value);animatedProgress.value })

    // Runs again only when progress changes. Setting the target restarts the animation from the
    // bar's current animated value, not from 0.
    LaunchedEffect(progress) {
        currentTarget = progress
    }
}

/**
 * Displays a progress bar layout.
 *
 * @param progress Progress callback.
 * @param color the progress color
 * @see [AnimatedProgressBar] for adding animation to the progress
 */
@Composable
fun ProgressBar(color: Color, progress: () -> Float) {
    // Clamps the value to 0..1, so for example 1.3 draws as a full bar and -0.2 as an empty one.
    val progressBounds = { progress().coerceIn(0f, 1f) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingSmall)
    ) {
        // The track fills the outer box and draws the background with an inner shadow. In dark
        // theme the shadow colour matches the background, and in light theme it is Grey300.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(AppTheme.dimensions.paddingSmall)
                .background(
                    AppTheme.colors.surfaceBackground,
                    AppTheme.shapes.roundedCornerMediumRadius,
                )
                .innerShadow(
                    if (isSystemInDarkTheme()) AppTheme.colors.surfaceBackground else Grey300,
                    AppTheme.shapes.roundedCornerMediumRadius
                )
        )
        // Read once per composition. Because this reads animated state, ProgressBar recomposes on
        // each animation frame.
        val currentProgress = progressBounds()
        // For example, a progress of 0.5 fills half the width. The start corners are always
        // rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth(currentProgress)
                .fillMaxHeight()
                .background(
                    color = color,
                    RoundedCornerShape(
                        topStart = AppTheme.dimensions.paddingSmall,
                        bottomStart = AppTheme.dimensions.paddingSmall,
                        topEnd = getCornerSizeForEnd(currentProgress),
                        bottomEnd = getCornerSizeForEnd(currentProgress)
                    )
                )
        )
    }
}

/**
 * Only a value of exactly 1.0 rounds the end corners, so a full bar has rounded ends. A value such
 * as 0.999 keeps a square end where it meets the empty track.
 */
@Composable
fun getCornerSizeForEnd(progress: Float) = if (progress == 1.0f) {
    AppTheme.dimensions.paddingSmall
} else {
    0.dp
}

/**
 * Preview with the bar at half, a 3000 ms animation and a clickable card.
 */
@MyStarPreview
@Composable
private fun SlowCommandPreview() {
    AppTheme {
        CommandProgressComposable(
            text = "Locking Car",
            progress =  0.5F,
            duration = 3.seconds.inWholeMilliseconds.toInt(),
            onClick = {},
            bottomPadding = AppTheme.dimensions.paddingDefault,
        )
    }
}

private const val DEFAULT_PADDING = 20
