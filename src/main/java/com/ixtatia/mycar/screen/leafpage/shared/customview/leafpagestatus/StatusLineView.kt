/*
 * Renders one status row from a StatusLineConfig: primary and secondary texts, a pending spinner,
 * an animated command-progress bar and at most one action button. setup is the entry point, and
 * setupWithInfo only turns a StatusLineInfo into a config first. Each setup call resets colors and
 * hides texts and buttons, then applies the whole config again, so one view can be rebound many
 * times. Whichever button is shown also gets its callback on the whole row, so a tap anywhere on
 * the row triggers it.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewStatusLineBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig.Action.Info
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig.Action.Next
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig.Action.Prolong
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener
import com.ixtatia.ris.enterprise.shared.ui.setColor
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

class StatusLineView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout at construction, so every child view exists before
     * setup is called.
     */
    val viewBinding: ViewStatusLineBinding =
        ViewStatusLineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The callback goes into StatusLineInfo.statusLineConfig. No command progress listener is
     * passed on this path.
     */
    fun setupWithInfo(statusLineInfo: StatusLineInfo, callback: ((String) -> Unit)? = null) {
        setup(statusLineConfig = statusLineInfo.statusLineConfig(callback))
    }

    fun setup(
        statusLineConfig: StatusLineConfig?,
        commandProgressListener: CommandProgressListener? = null
    ) {
        // A null config hides the whole view and leaves earlier texts and listeners as they were.
        if (statusLineConfig == null) {
            visibility = View.GONE
            return
        }
        // Must run before binding. It makes the view visible again after a null config and hides
        // texts and buttons, so fields missing from this config stay hidden. The progress and
        // loading bars are not touched here; they are set below.
        resetUI()
        with(viewBinding) {
            setupText(txtPrimary, statusLineConfig.textPrimary)
            setupText(txtSecondary, statusLineConfig.textSecondary)
            statusLineConfig.textPrimaryColor?.let { txtPrimary.setColor(it) }
            // isWarning is nullable, and only an explicit true applies the warning color. Because
            // it comes after textPrimaryColor, it overrides that color.
            if (statusLineConfig.isWarning == true) {
                txtPrimary.setWarningColor(true)
            }

            // A null isPending counts as not pending.
            progressBar.visibility =
                if (statusLineConfig.isPending ?: false) View.VISIBLE else View.GONE

            statusLineConfig.commandProgressViewState?.let { viewState ->
                if (statusLineConfig.commandProgressViewState is CommandProgressViewState.IgnoreProgressUpdate) {
                    statusLineLayout.setOnClickListener(null)
                    return
                }

                // An active command progress replaces the pending spinner and the secondary text.
                // For example, isPending true plus a progress view state shows only the loading
                // bar.
                progressBar.visibility = View.GONE
                setupText(txtSecondary, viewState.text)
                // Without a progressConfig the bar is made visible, but no new animation starts.
                viewState.progressConfig?.let {
                    loadingBar.displayProgress(
                        progress = it.currentProgress,
                        target = it.progress,
                        duration = it.animationDuration,
                        listener = commandProgressListener
                    )
                }
                if (loadingBar.visibility != View.VISIBLE) {
                    loadingBar.visibility = View.VISIBLE
                }
            } ?: run {
                // With no command progress the loading bar is hidden and reset, so a later
                // progress state starts from a fresh bar.
                loadingBar.visibility = View.GONE
                loadingBar.reset()
                setupText(txtSecondary, statusLineConfig.textSecondary)
            }

            if (statusLineConfig.action is Info) {
                // A supplied callback replaces the built-in dialog.
                val infoAction = statusLineConfig.action.callback
                if (infoAction != null) {
                    setupButton(btnInfo) {
                        infoAction.invoke()
                    }
                } else {
                    setupButton(btnInfo) {
                        (statusLineConfig.action as Info).trackingEvent?.trackEvent()
                        val buttonSecondaryText = statusLineConfig.action.buttonSecondary
                        // The dialog appears only when a fragment manager can be obtained from
                        // ctx; otherwise a tap only tracks the event.
                        ctx.supportFragmentManager?.let { fm ->
                            MBDialogFragment.Builder()
                                .withTitle(statusLineConfig.action.title.getTextOrResource())
                                .withMessage(statusLineConfig.action.content.getTextOrResource())
                                .withPositiveButton(
                                    (statusLineConfig.action.button?.getTextOrResource()
                                        ?: ctx.getString(R.string.mystar_popup_legal_info_close_button)),
                                    onClick = if (statusLineConfig.action.button == null)
                                        null
                                    else
                                        statusLineConfig.action.buttonCallback
                                )
                                .apply {
                                    // A negative button is added only when both a primary button
                                    // and a secondary text are configured. With no primary button,
                                    // the dialog has just the default close button, with no click
                                    // callback.
                                    if (statusLineConfig.action.button != null) {
                                        if (buttonSecondaryText != null) {
                                            withNegativeButton(
                                                buttonText = buttonSecondaryText.getTextOrResource()
                                            )
                                        }
                                    }
                                }
                                .build()
                                .show(fm, "tag.dialog.generic")
                        }
                    }
                }
            } else if (statusLineConfig.action is Prolong) {
                setupButton(btnProlong) { statusLineConfig.action.callback() }
            } else if (statusLineConfig.action is Next) {
                setupButton(statusLineBtnNext) { statusLineConfig.action.callback() }
            } else {
                // With no action, the row click from an earlier setup is cleared; the buttons were
                // already hidden by resetUI.
                statusLineLayout.setOnClickListener(null)
            }
        }
    }

    private fun resetUI() {
        visibility = View.VISIBLE
        with(viewBinding) {
            txtPrimary.setTextColor(ContextCompat.getColor(ctx, R.color.text_primary))
            listOf(txtPrimary, txtSecondary, btnInfo, btnProlong, statusLineBtnNext)
                .forEach { it.visibility = View.GONE }
        }
    }

    /** The same for the design kit's text views: a text or a string resource is shown, anything else hides the view. */
    private fun setupText(textView: MBBaseAbstractComposeView, textContent: Any?) {
        val shown = textContent is String || textContent is Int
        // An Int is read as a string resource id through getTextOrResource.
        textView.text = if (shown) textContent.getTextOrResource() else null
        textView.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * An Int is read as a string resource id. Any other type or null hides the view but keeps its
     * old text.
     */
    private fun setupText(textView: TextView, textContent: Any?) {
        when (textContent) {
            is String -> {
                textView.text = textContent
                textView.visibility = View.VISIBLE
            }
            is Int -> {
                textView.setTextResource(textContent)
                textView.visibility = View.VISIBLE
            }
            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Any other type, including null, gives an empty string.
     */
    private fun Any?.getTextOrResource(): String = when (this) {
        is String -> this
        is Int -> context.getString(this)
        else -> ""
    }

    private fun setupButton(
        v: View,
        callback: () -> Unit
    ) {
        v.visibility = View.VISIBLE
        v.setOnClickListener {
            callback()
        }
        // The row listener is replaced on every setup, so only the latest button's callback
        // answers row taps.
        viewBinding.statusLineLayout.setOnClickListener {
            callback()
        }
    }
}
