/*
 * Dialog fragment that shows a loading, retryable error or fatal error state on one inflated
 * layout and passes button clicks to a listener. It gets its state and listener from the secondary
 * constructor. When it is built through the no-argument constructor, neither is set and
 * onViewCreated dismisses it. After the view exists, setState can be called again to switch
 * states, because each state rewrites the icon, progress bar, texts and buttons.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixtatia.mycar.shared.extension.setTextColor
import com.ixtatia.ris.enterprise.rcp.R
import com.ixtatia.ris.enterprise.rcp.databinding.PawErrorDialogBinding
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

class LoadingErrorDialog() : DialogFragment() {
    private lateinit var viewBinding: PawErrorDialogBinding
    /**
     * Set by the secondary constructor and replaced by every setState call; onViewCreated checks
     * it before first use.
     */
    lateinit var dialogState: DialogState
    lateinit var listener: ErrorLoadingDialogListener

    val state: DialogState
        get() = dialogState

    constructor(state: DialogState, listener: ErrorLoadingDialogListener) : this() {
        this.listener = listener
        dialogState = state
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back press and outside touches cannot close the dialog, so only the button handlers and
        // the missing-state check call dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PawErrorDialogBinding.inflate(
            inflater, container, false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window's own background fully transparent so only the inflated layout's
        // background shows.
        dialog?.window?.decorView?.background?.alpha = 0
        // Both lateinit fields stay unset when the fragment is instantiated through the
        // no-argument constructor, for example when the system recreates it; dismissing here
        // prevents setState from reading them uninitialized.
        if (!::listener.isInitialized || !::dialogState.isInitialized) {
            dismiss()
            return
        }

        setState(dialogState)
    }

    /**
     * Needs viewBinding, so it only works after onCreateView has run.
     */
    fun setState(newState: DialogState) {
        dialogState = newState
        when (newState) {
            is DialogState.LoadingState -> setLoadingState(newState)
            is DialogState.RetryErrorState -> setRetryErrorState(newState)
            is DialogState.FatalErrorState -> setFatalErrorState(newState)
        }
    }

    /**
     * Both buttons are shown but disabled while loading, so their click handlers cannot fire until
     * a later state enables them.
     */
    private fun setLoadingState(state: DialogState.LoadingState) {
        viewBinding.ivErrorIcon.visibility = View.GONE
        viewBinding.pbLoading.visibility = View.VISIBLE
        viewBinding.tvTitle.text = state.title
        viewBinding.tvBody.text = state.message

        viewBinding.btnPositive.apply {
            setOnClickListener { listener.onPositiveButtonClick(this@LoadingErrorDialog) }
            isEnabled = false
            visibility = View.VISIBLE
        }

        viewBinding.btnNegative.apply {
            setTextColor(context.resources.getColor(R.color.text_secondary, null))
            setOnClickListener {
                listener.onNegativeButtonClick(this@LoadingErrorDialog)
                // The listener is notified first, then the dialog dismisses itself.
                this@LoadingErrorDialog.dismiss()
            }
            isEnabled = false
            visibility = View.VISIBLE
        }

    }

    private fun setRetryErrorState(state: DialogState.RetryErrorState) {
        viewBinding.ivErrorIcon.apply {
            visibility = View.VISIBLE
            setTintColor(R.color.contrast_color)
        }

        viewBinding.pbLoading.visibility = View.GONE
        viewBinding.tvTitle.text = state.title
        viewBinding.tvBody.text = state.message
        viewBinding.btnPositive.apply {
            // Unlike the negative button, the positive button leaves the dialog open; dismissing
            // or switching state is up to the listener.
            setOnClickListener { listener.onPositiveButtonClick(this@LoadingErrorDialog) }
            isEnabled = true
            visibility = View.VISIBLE
        }

        viewBinding.btnNegative.apply {
            setTextColor(context.resources.getColor(R.color.text_secondary, null))
            setOnClickListener {
                listener.onNegativeButtonClick(this@LoadingErrorDialog)
                this@LoadingErrorDialog.dismiss()
            }
            isEnabled = true
            visibility = View.VISIBLE
        }
    }

    /**
     * Offers a single button: the positive button is relabelled as close and routed to
     * onNegativeButtonClick before dismissing, while the negative button is hidden.
     */
    private fun setFatalErrorState(state: DialogState.FatalErrorState) {
        viewBinding.ivErrorIcon.apply {
            visibility = View.VISIBLE
            setTintColor(R.color.ris_status_error_brightbackground)
        }

        viewBinding.pbLoading.visibility = View.GONE
        viewBinding.tvTitle.text = state.title
        viewBinding.tvBody.text = state.message
        viewBinding.btnPositive.apply {
            text = getString(R.string.mystar_leafpage_paw_popup_button_close_label)
            setOnClickListener {
                listener.onNegativeButtonClick(this@LoadingErrorDialog)
                this@LoadingErrorDialog.dismiss()
            }
            visibility = View.VISIBLE
            isEnabled = true
        }

        viewBinding.btnNegative.apply {
            visibility = View.GONE
            isEnabled = false
        }
    }

    /**
     * Callbacks receive the dialog itself so the listener can call setState or dismiss on it.
     */
    interface ErrorLoadingDialogListener {
        fun onPositiveButtonClick(dialog: LoadingErrorDialog)
        fun onNegativeButtonClick(dialog: LoadingErrorDialog)
    }

}
