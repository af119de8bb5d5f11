/*
 * Shows a beta program feedback dialog where the user's star rating and comment go to a view
 * model, and the view model's state is drawn back into the views. newInstance stores the app key
 * in the arguments, and onCreate reads it to build the view model, so the arguments must be set
 * before the fragment is created. onViewCreated wires the inputs and collects viewState. Each
 * popup in the state is shown and then reset. A success popup also posts a fragment result on the
 * activity's fragment manager.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.utils.extensions.afterTextChanged
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogBetaProgramFeedbackBinding
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramFeedbackViewModel
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BetaProgramFeedbackDialog : LeafPageDialogFragment() {
    companion object {
        const val BETA_PROGRAM_ID = "beta_program_id"
        /**
         * Returns null when the bundle is null or has no string under this key.
         */
        fun getDeepLinkType(bundle: Bundle?): String? {
            return bundle?.getString("BETA_PROGRAM_FEEDBACK")
        }

        /**
         * BETA_PROGRAM_ID is added in also, after both DialogParams calls have filled the bundle,
         * so the app key is present whatever those calls write.
         */
        fun newInstance(isSubLeafPage: Boolean, appKey: String): BetaProgramFeedbackDialog {
            val bundle = Bundle().apply {
                DialogParams.create(
                    isSubLeafPage,
                    bundle = this
                )
                DialogParams.create(
                    bundle = this
                )
            }.also { it.putString(BETA_PROGRAM_ID, appKey) }
            val betaProgramFeedbackDialog = BetaProgramFeedbackDialog()
            betaProgramFeedbackDialog.arguments = bundle
            return betaProgramFeedbackDialog
        }
    }



    private var viewBinding: DialogBetaProgramFeedbackBinding? = null
    private var viewModel: BetaProgramFeedbackViewModel? = null
    /**
     * The navigator is resolved lazily with the host activity cast to MBAppFamilyActivity, so its
     * first use needs the dialog attached to such an activity.
     */
    private val leafPageNavigator: LeafPageNavigator by inject {
        parametersOf(activity as MBAppFamilyActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a null value becomes an empty string before it is passed as the
        // view model parameter.
        viewModel = getViewModel<BetaProgramFeedbackViewModel> { parametersOf(arguments?.getString(BETA_PROGRAM_ID, "") ?: "") }
            .apply {
                // The observer is on the fragment lifecycle, not the view lifecycle, so it
                // outlives each recreated view.
                lifecycle.addObserver(this)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogBetaProgramFeedbackBinding.inflate(inflater, container, false)
        // This returns the root while the binding is set; onDestroyView clears the binding again.
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            betaProgramStarRating.addRatingCallback { rating ->
                viewModel?.updateRating(rating.toInt())
            }
            header.onCloseClickListener = { onCloseClicked() }
            sendFeedback.setOnClickListener { viewModel?.saveOrUpdateFeedback() }
            // The field is trimmed before use. For example, "  ok " clears the hint and sends "ok"
            // to the view model, while blank input restores the hint and sends "".
            comments.afterTextChanged {
                val text = it.toString().trim()
                if (text.isNotBlank()) viewBinding?.comments?.hint = ""
                else viewBinding?.comments?.setHint(R.string.mystar_leafpage_beta_program_comment)
                viewModel?.updateComments(text)
            }
            infoText.setOnClickListener { showTermsAndConditions() }
            infoImageIcon.setOnClickListener { showTermsAndConditions() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel?.viewState?.collect { feedbackState ->
                    viewBinding?.run {
                        // Writes the state's feedback back into the field while keeping the
                        // current selection, since this runs after each edit.
                        comments.setTextKeepState(feedbackState.feedback)
                        // The count is the feedback length as text, so "hello" shows "5".
                        characterCount.text = getString(R.string.mystar_leafpage_beta_program_feedback_charactercount,
                            feedbackState.feedback.length.toString())
                        subtitle.text = feedbackState.subtitle
                        betaProgramStarRating.setupStars(feedbackState.rating)
                        sendFeedback.isEnabled = feedbackState.isButtonEnable
                    }
                    when (feedbackState.betaProgramPopup) {
                        BetaProgramPopup.GENERIC_ERROR, BetaProgramPopup.NETWORK_ERROR -> {
                            // resetPopup runs right after showing the dialog, so a later state
                            // emission does not show the same error again.
                            showErrorDialog(feedbackState.betaProgramPopup.stringRes)
                            viewModel?.resetPopup()
                        }
                        BetaProgramPopup.SNACKBAR_FEEDBACK_SUCCESS -> {
                            feedbackState.betaProgramPopup.stringRes?.let {
                                // If rootView is null, the whole lambda returns for this emission,
                                // so the fragment result below is also skipped.
                                val snackbar = MBSnackbar.make(view.rootView ?: return@collect, it).apply {
                                    duration = 3000
                                    setIcon(R.drawable.mb_checkmark)
                                    setPosition(MBSnackbarPosition.Bottom)
                                    setLayoutType(MBSnackbarLayoutType.SingleLine)
                                }
                                snackbar.show()
                                viewModel?.resetPopup()
                            }
                            // This result is posted even when the popup has no string resource. A
                            // listener on "requestFeedbackStatusKey" receives true under
                            // "bundleResultKey".
                            activity?.supportFragmentManager?.setFragmentResult(
                                "requestFeedbackStatusKey",
                                bundleOf(Pair("bundleResultKey", true))
                            )
                        }
                       else -> {
                           // Other popups are ignored
                       }
                    }
                }
            }
        }
    }

    private fun showTermsAndConditions() {
        viewModel?.showTermsAndConditions()
        val navigator = leafPageNavigator
        val title = getString(R.string.mystar_leafpage_beta_program_toc)
        // Reads the current state value. If the state or its URL is null, the view model is still
        // notified but no navigation happens.
        val termsAndConditionsUrl = viewModel?.viewState?.value?.termsAndConditionsUrl
        termsAndConditionsUrl?.let {
            navigator.navigateToBetaProgramWebViewScreen(
                title,
                it,
                BetaProgramWebViewType.TERMS
            )
        }
    }
    internal fun onCloseClicked() {
        // The view model is told about the close before the close animation starts.
        viewModel?.closeClicked()
        animateClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding turns the safe-call updates in any later callbacks into no-ops.
        viewBinding = null
    }
}
