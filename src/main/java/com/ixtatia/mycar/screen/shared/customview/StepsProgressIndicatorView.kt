package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mycar.core.ui.contract.databinding.ViewComposeBinding
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener
import com.ixtatia.ris.enterprise.shared.ui.compose.progress.StepsProgressIndicator

/**
 * A view component for displaying the progress of step-based operations using a compose progress indicator.
 *
 * This view provides functionality to display a progress indicator with a specific progress value,
 * target value, and duration, as well as allowing reset to the initial state.
 */
class StepsProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewComposeBinding = ViewComposeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        // The composition is disposed only when the view tree's lifecycle is destroyed, not on
        // detach, so it survives being re-attached.
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // Starts in the zero state: no progress, no target, zero duration and no listener.
        displayProgress()
    }

    /**
     * Each call replaces the whole composed content. The defaults are the initial state that reset
     * restores.
     */
    fun displayProgress(
        progress: Float = 0f,
        target: Float = 0f,
        duration: Int = 0,
        listener: CommandProgressListener? = null,
    ) {
        viewBinding.composeView.setContent {
            AppTheme {
                StepsProgressIndicator(
                    Modifier,
                    progress,
                    target,
                    duration,
                    listener,
                )
            }
        }
    }

    fun reset() {
        displayProgress()
    }
}
