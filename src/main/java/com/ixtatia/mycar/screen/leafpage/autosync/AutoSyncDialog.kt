/*
 * Shows and changes automatic synchronization, and offers a manual sync button with a cooldown
 * countdown. Once the view exists, it asks the view model to fetch the state, then redraws from
 * each non-null view state it emits. When the control is available, the switch is shown and the
 * instructions are hidden; otherwise it is the other way round. Switch taps and button taps go to
 * the view model. The countdown timer is kept across state updates and cancelled when the dialog
 * is dismissed.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAutoSyncBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.indentText
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AutoSyncDialog : BaseNoStatusBarDialog<AutoSyncViewModel>() {

    /**
     * Set in onVisualAreaCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogAutoSyncBinding

    override val titleRes: Int = R.string.mystar_leafpage_automatic_synchronization_title

    /**
     * Holds at most one running countdown, so that a later state or dismissal can cancel it.
     */
    private var timer: CountDownTimer? = null


    override fun createViewModel(): AutoSyncViewModel {
        return getViewModel()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_auto_sync

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogAutoSyncBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch is only requested here; its result reaches the UI through the viewState
        // observer below.
        viewModel.fetchAutoSyncState()

        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            viewBinding.viewAutoSyncSwitch.visibility =
                if (state.isAutoSyncControlAvailable) View.VISIBLE else View.GONE
            viewBinding.tvInstructionsAutoSync.text =
                viewBinding.tvInstructionsAutoSync.text.toString().indentText(
                    0,
                    viewBinding.tvInstructionsAutoSync.resources.getDimensionPixelSize(R.dimen.mb_margin_default)
                )
            viewBinding.tvInstructionsAutoSync.visibility =
                if (!state.isAutoSyncControlAvailable) View.VISIBLE else View.GONE
            viewBinding.tvDescriptionAutoSync.text =
                getString(if (state.isAutoSyncControlAvailable) R.string.mystar_leafpage_automatic_synchronization_description_ntg6 else R.string.mystar_leafpage_automatic_synchronization_description_ntg5)
            // A null value leaves the switch as it was, rather than forcing it off.
            state.isAutoSyncOn?.let {
                viewBinding.switchAutoSync.checked = it
            }
            viewBinding.viewTriggerSync.visibility =
                if (state.triggerSyncViewState.isVisible) View.VISIBLE else View.GONE
            viewBinding.btnTriggerSync.isEnabled = state.triggerSyncViewState.isEnabled
            // A zero or negative duration starts no countdown. For example, 90000 ms ticks about
            // once a second and shows minutes and seconds on the button.
            if (state.triggerSyncViewState.timerDuration > 0)
                setupButtonTimer(state.triggerSyncViewState.timerDuration)
        }

        viewBinding.switchAutoSync.setOnClickListener {
            // Sends the switch's checked value as read at click time.
            viewModel.setAutoSyncState(viewBinding.switchAutoSync.checked)
        }

        viewBinding.btnTriggerSync.setOnClickListener {
            viewModel.triggerSync()
        }

        setupPreviewAnimation()

    }

    override fun toggleLoadingVisibility(isVisible: Boolean) {
        // Only the switch itself is hidden while loading, keeping its space in the layout.
        viewBinding.switchAutoSync.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        super.toggleLoadingVisibility(isVisible)
    }

    private fun setupButtonTimer(duration: Long) {
        // Cancels any earlier countdown, so two timers never write to the button text at once.
        timer?.cancel()
        timer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // When the fragment has no context, the tick does not update the text.
                context?.let {
                    viewBinding.btnTriggerSync.text = TimeUtils.Format.timeInMinutesSeconds(it, millisUntilFinished)
                }
            }

            // Restores the label and enables the button, whatever isEnabled the last state set.
            override fun onFinish() {
                if (context != null) {
                    viewBinding.btnTriggerSync.apply {
                        text = getString(R.string.mystar_leafpage_automatic_synchronization_trigger_button_label)
                        isEnabled = true
                    }
                }
            }
        }.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the ticks, so they do not keep running after the dialog closes.
        timer?.cancel()
        super.onDismiss(dialog)
    }

    private fun setupPreviewAnimation() {
        // The preview container is optional. The preview is inflated without attaching, then added
        // and shown only when the container exists.
        baseViewBinding.flNonScrollablePreview?.let { container ->
            container.addView(layoutInflater.inflate(R.layout.preview_auto_sync, container, false))
            container.visibility = View.VISIBLE
        }
    }

}
