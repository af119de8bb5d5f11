/*
 * Shows an error popup whose title, message resource, icon and optional critical note come in
 * through updateDialogIconAndMessage. That method stores them in fields and then calls updateUI.
 * The values can arrive before or after the view exists, so updateUI reads every field fresh and
 * skips any view lookup that returns null. onViewCreated runs it again once the layout is
 * inflated. The OK button dismisses the popup and then runs the stored callback.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpDropOffErrorBinding
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AvpErrorViewState
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class DriveErrorDialog : DialogFragment() {

    /**
     * Runs after dismiss when OK is pressed. It is replaced on every updateDialogIconAndMessage
     * call and stays null if none was passed.
     */
    private var onOKClick: (() -> Unit)? = null
    private var errorTitle: String? = null

    /**
     * A string resource id that is resolved with getString when the view is filled. errorTitle, by
     * contrast, is held as ready text.
     */
    @StringRes
    private var errorMessage: Int? = null

    @DrawableRes
    private var errorAlertIcon: Int? = null

    /**
     * When true, the static message view is shown with criticalMsg, and the message resource is
     * appended to the layout's text.
     */
    private var showCriticalMsg = false
    private var criticalMsg: String? = null

    /**
     * The message view's text as inflated from the layout. It is captured before updateUI can
     * overwrite it, so the critical-message variant keeps that text as its base.
     */
    private var defaultMessageText: CharSequence? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // The style is set here so that it is in place before super.show creates the dialog.
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAvpDropOffErrorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultMessageText = view.findViewById<TextView>(R.id.error_txt_message)?.text
        updateUI()
    }

    // Also called before the dialog is shown; the view is then filled in onViewCreated.
    private fun updateUI() {
        errorTitle?.let {
            view?.findViewById<TextView>(R.id.error_txt_title)?.text = it
        }

        errorMessage?.let {
            view?.findViewById<TextView>(R.id.error_txt_message)?.apply {
                // With a critical message, the resource text is added after the layout's own
                // message text, separated by a single space, instead of replacing it.
                if (showCriticalMsg) {
                    text = "${defaultMessageText ?: ""}${SPACE}${getString(it)}"
                } else {
                    text = getString(it)
                }
            }
        }

        errorAlertIcon?.let {
            view?.findViewById<ImageView>(R.id.avp_error_alert)?.setSrcImageDrawable(it)
        }

        // This block runs on every update, even without a config, so the critical note is hidden
        // and its text cleared whenever showCriticalMsg is false.
        view?.findViewById<TextView>(R.id.error_txt_static_message)?.apply {
            visibility = if (showCriticalMsg) View.VISIBLE else View.GONE
            text = criticalMsg
        }
        view?.findViewById<MBSecondaryTextButton>(R.id.btn_avp_ok)
            ?.setOnClickListener {
                // The listener is set again on each update, so it always calls the latest
                // onOKClick, after asking the dialog to close.
                dismiss()
                onOKClick?.invoke()
            }
    }

    /**
     * A null config sets every field to null and showCriticalMsg to false. Null fields leave their
     * views untouched, so an earlier title, message or icon stays on screen; only the critical
     * note is hidden.
     */
    fun updateDialogIconAndMessage(
        avpErrorConfig: AvpErrorViewState?,
        onOKClick: (() -> Unit)? = null
    ) {
        errorMessage = avpErrorConfig?.errorText
        errorTitle = avpErrorConfig?.errorTitle
        errorAlertIcon = avpErrorConfig?.errorAlertIcon
        showCriticalMsg = avpErrorConfig?.showCriticalMsg ?: false
        criticalMsg = avpErrorConfig?.criticalMsg
        this.onOKClick = onOKClick
        updateUI()
    }

    companion object {
        private const val SPACE = " "
    }
}
