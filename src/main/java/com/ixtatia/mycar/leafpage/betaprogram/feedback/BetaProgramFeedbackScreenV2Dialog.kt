/*
 * Shows beta-program feedback as a swipe-to-close dialog whose Compose content sits inside a
 * ConstraintLayout. newInstance stores the program id and the deactivation flag in the arguments,
 * and onCreate reads them back before the lazy view model is first used, so the view model is
 * created with that id. The composable collects the view model's state, picks a title and passes
 * the state to FeedbackPopupHandler for popups. It also forwards rating, comment and save actions
 * to the view model. Terms requests, whether from the content or from the coordinator callbacks,
 * end in showTermsAndConditions, which opens the web view screen.
 */
package com.ixtatia.mycar.leafpage.betaprogram.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.utils.MyStarPreview
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

class BetaProgramFeedbackScreenV2Dialog : LeafPageDialogFragment(), BetaProgramNotificationCoordinator {

    private val navigator: UiNavigator by inject()

    /**
     * Holds "" until onCreate runs. The view model captures whatever value this has on first
     * access, so nothing may touch viewModel before onCreate.
     */
    private var betaProgramId: String = ""

    var isDeactivation = false

    /**
     * Created once, on first use from composition or a callback. At that point it is also
     * registered as a lifecycle observer, so it receives this fragment's lifecycle events from
     * then on.
     */
    private val viewModel by lazy {
        getViewModel<BetaProgramFeedbackViewModel> { parametersOf(betaProgramId) }.also { lifecycle.addObserver(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BetaProgramFeedbackScreenContent(
                        isDeactivation = isDeactivation,
                        onShowTermsClick = ::showTermsAndConditions,
                        onDismiss = ::dismiss
                    )
                }
            }
        }
        // The wrapper, not the ComposeView itself, becomes the view that swipe-to-close acts on.
        return wrapConstraintsLayout(composeView).also {
            setSwipeToCloseView(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the id falls back to "" and the flag to false.
        betaProgramId = arguments?.getString(BETA_PROGRAM_ID) ?: ""
        isDeactivation = arguments?.getBoolean(IS_DEACTIVATION) ?: false
    }

    private fun wrapConstraintsLayout(view: ComposeView): ConstraintLayout {
        val layout = ConstraintLayout(requireContext()).apply {
            // Full width, with the height set by the content, so the dialog grows only as tall as
            // the feedback form.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        layout.addView(view)
        return layout
    }

    @Composable
    fun BetaProgramFeedbackScreenContent(
        isDeactivation: Boolean,
        onShowTermsClick: () -> Unit,
        onDismiss: () -> Unit,
        mapper: BetaProgramFeedbackMapper = koinInject(),
    ) {
        val viewState = viewModel.viewState.collectAsState().value
        val isGeneralBetaProgram = viewState.isGeneralFeedback
        // General feedback takes priority over deactivation. With isGeneralFeedback false and
        // isDeactivation true, the deactivation title is shown. With both false, the state's
        // subtitle is used as the title.
        val title = when {
            isGeneralBetaProgram -> mapper.getScreenTitle()
            isDeactivation -> mapper.getDeactivationTitle()
            else -> viewState.subtitle
        }

        LeafPageView(
            title = title,
            showCloseButton = true,
            onCloseClick = remember(this) { {dismiss()} }
        ) {
            // When the fragment has no context, popup handling is skipped for that composition,
            // but the form below is still drawn.
            context?.let {
                FeedbackPopupHandler(
                    context = it,
                    viewModel = viewModel,
                    coordinator = this@BetaProgramFeedbackScreenV2Dialog,
                    onShowDialog = { dialog, tag -> dialog.show(childFragmentManager, tag) },
                    onCloseFeedbackScreen = ::animateClose,
                    onNotifyFeedbackSuccess = {
                        if (!isGeneralBetaProgram) {
                            // Only specific (non-general) programs report success: the parent's
                            // listener for "requestFeedbackStatusKey" receives true under
                            // "bundleResultKey".
                            parentFragmentManager.setFragmentResult(
                                "requestFeedbackStatusKey",
                                bundleOf("bundleResultKey" to true)
                            )
                        }
                    }
                ).handlePopup(viewState)
            }
            FeedbackLeafPageContent(
                onShowTermsClick = onShowTermsClick,
                onDismiss = onDismiss,
                updateRating = { viewModel.updateRating(it) },
                updateComments = { viewModel.updateComments(it) },
                saveOrUpdateFeedback = { viewModel.saveOrUpdateFeedback() },
                viewState = viewState
            )

        }
    }

    override fun onTermsClicked() {
        showTermsAndConditions()
    }

    override fun onCloseClicked() {
        // The close is reported to the view model with this program id before the dialog animates
        // away.
        viewModel.betaProgramPopupCloseClicked(betaProgramId)
        animateClose()
    }

    /**
     * The URL comes from the state value at the moment of the call, not from a collected snapshot.
     */
    fun showTermsAndConditions() {
        viewModel.showTermsAndConditions()
        // If termsAndConditionsUrl is null, the `?: return` leaves without navigating.
        // viewModel.showTermsAndConditions() above has already run by then.
        val params = NavigationParams(
            destination = NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString,
            params = DialogParams.create(
                true,
                true,
                bundle = bundleOf(
                    "BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE" to getString(
                        R.string.mystar_leafpage_beta_program_toc_link
                    ),
                    "BETA_PROGRAM_WEB_VIEW_TYPE" to BetaProgramWebViewType.TERMS,
                    "BETA_PROGRAM_WEB_VIEW_CONTAINER_URL"
                            to (viewModel.viewState.value.termsAndConditionsUrl
                                ?: return)
                )
            )
        )

        // Navigation goes through the shared navigator with the hosting activity, rather than
        // through this fragment's manager.
        navigator.navigateTo(
            navigationParams = params,
            activity = requireActivity()
        )
    }

    @MyStarPreview
    @Composable
    fun FeedbackPreview() {
        AppTheme {
            // No-op callbacks, so the preview can show the content without navigating or
            // dismissing.
            BetaProgramFeedbackScreenContent(isDeactivation = false, onShowTermsClick = { }, onDismiss = { })
        }
    }

    companion object {
        const val BETA_PROGRAM_ID = "beta_program_id"
        const val IS_DEACTIVATION = "beta_program_is_deactivation"

        /**
         * appKey becomes the betaProgramId read in onCreate. DialogParams.create writes
         * isSubLeafPage into the same bundle before the id and the flag are added.
         */
        fun newInstance(isSubLeafPage: Boolean, appKey: String, isDeactivation: Boolean) =
            BetaProgramFeedbackScreenV2Dialog().apply {
                arguments = Bundle().also {
                    DialogParams.create(isSubLeafPage, bundle = it)
                    it.putString(BETA_PROGRAM_ID, appKey)
                    it.putBoolean(IS_DEACTIVATION, isDeactivation)
                }
            }
    }
}
