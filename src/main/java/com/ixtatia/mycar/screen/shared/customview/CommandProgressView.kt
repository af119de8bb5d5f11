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
    private val viewBinding: CommandProgressBinding =
        CommandProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The composition survives detach and reattach; it is disposed only when the view tree's
        // lifecycle owner is destroyed.
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // Starts hidden; displayProgress sets content but never changes visibility, so callers
        // must show the view.
        visibility = GONE
    }

    fun displayProgress(
        text: String = "",
        progressState: CommandProgressViewState? = null,
        action: (() -> Unit)? = null,
        listener: CommandProgressListener? = null,
        bottomPadding: Int = 20,
    ) {
        viewBinding.composeView.setContent {
            AppTheme {
                // A null state or config falls back to zero progress and zero animation duration.
                val progress = progressState?.progressConfig?.progress ?: 0f
                val animationDuration = progressState?.progressConfig?.animationDuration ?: 0
                CommandProgressComposable(text, progress, animationDuration, listener, action, bottomPadding.dp)
            }
        }
    }
}
