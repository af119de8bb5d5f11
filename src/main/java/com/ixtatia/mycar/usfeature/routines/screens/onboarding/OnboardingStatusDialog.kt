/*
 * Shows a non-cancelable routines onboarding dialog whose content depends on a status string
 * passed to newInstance. The string travels in the fragment arguments, and statusOnboarding reads
 * it lazily the first time setContent uses it. onCreateView calls setContent after the binding is
 * inflated, and setContent adjusts texts, images, visibility and button handlers for the
 * KEY_SHARING_REQUESTED, KEY_SHARING_PENDING or STARTED status. Button presses reach the host
 * through three nullable callback properties, which the host assigns after creating the dialog.
 */
package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.databinding.DialogOnboardingSettingEncryptionBinding

class OnboardingStatusDialog : DialogFragment() {

    private lateinit var viewBinding: DialogOnboardingSettingEncryptionBinding

    /**
     * These callbacks are plain fields, not arguments, so a dialog rebuilt by the fragment manager
     * starts with all three null. Presses then do nothing beyond any dismiss.
     */
    var laterClicked: (() -> Unit)? = null
    var okConfirmClicked: (() -> Unit)? = null
    var cancelClicked: (() -> Unit)? = null

    // Empty when no arguments are set; a missing status value in set arguments is an error.
    private val statusOnboarding: String by lazy {
        arguments?.let { checkNotNull(it.getString(ONBOARDING_STATUS)) } ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so back press and outside touches cannot close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogOnboardingSettingEncryptionBinding.inflate(inflater, container, false)
        // Must come after the inflate call, because setContent reads viewBinding.
        setContent()
        return viewBinding.root
    }

    private fun setContent() {
        // Matching is exact, so any other string, including the empty fallback, leaves the
        // inflated layout unchanged.
        when (statusOnboarding) {

            "KEY_SHARING_REQUESTED" -> {
                with(viewBinding) {
                    tvSubtitle.text = getString(R.string.mystar_leafpage_routines_onboarding_almost_done)
                    ivImageHeader.setImageResource(R.drawable.routines_onboarding_4)
                    infoTextBody.visibility = View.GONE
                    btnPositive.visibility = View.GONE
                    btnNegative.visibility = View.VISIBLE
                    infoTextBody.visibility = View.INVISIBLE
                    btnNegative.text = getString(R.string.mystar_generic_cancel)
                    // Unlike the pending branch, this handler does not dismiss the dialog itself.
                    btnNegative.setOnClickListener {
                        cancelClicked?.invoke()
                    }
                    bodyText.visibility = View.VISIBLE
                    legalText.text = getString(R.string.mystar_leafpage_routines_onboarding_drive_info)
                }
            }

            "KEY_SHARING_PENDING" -> {
                with(viewBinding) {
                    tvSubtitle.text = getString(R.string.mystar_leafpage_routines_onboarding_almost_done)
                    progress.visibility = View.GONE
                    infoTextBody.visibility = View.VISIBLE
                    infoText.text = getString(R.string.mystar_leafpage_routines_onboarding_almost_done_description)
                    bodyText.visibility = View.VISIBLE
                    legalText.text = getString(R.string.mystar_leafpage_routines_onboarding_drive_info)
                    ivImageHeader.setImageResource(R.drawable.routines_onboarding_4)
                    btnPositive.visibility = View.VISIBLE
                    btnNegative.visibility = View.VISIBLE
                    btnPositive.text = getString(R.string.mystar_generic_confirm)
                    btnNegative.text = getString(R.string.mystar_generic_later)
                    // Both pending buttons notify the host first and then dismiss.
                    btnNegative.setOnClickListener {
                        laterClicked?.invoke()
                        dismiss()
                    }
                    btnPositive.setOnClickListener {
                        okConfirmClicked?.invoke()
                        dismiss()
                    }
                }
            }

            "STARTED" -> {
                with(viewBinding) {
                    tvSubtitle.text = getString(R.string.mystar_leafpage_routines_onboarding_encryption_title)
                    infoTextBody.visibility = View.GONE
                    bodyText.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                    // btnNegative keeps its inflated text and visibility here, and only its
                    // handler is replaced.
                    btnNegative.setOnClickListener {
                        cancelClicked?.invoke()
                    }
                }
            }

        }
    }

    companion object {

        private const val ONBOARDING_STATUS = "onboarding_status"

        /**
         * For example, newInstance("STARTED") shows the encryption title with the progress
         * indicator visible.
         */
        fun newInstance(content: String) = OnboardingStatusDialog().apply {
            arguments = Bundle().apply {
                putString(ONBOARDING_STATUS, content)
            }
        }
    }
}
