package com.ixtatia.mycar.leafpage.betaprogram.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramEvent
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationsDialog
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.compose.koinInject
import androidx.constraintlayout.compose.ConstraintLayout as ComposeConstraintLayout

class BetaProgramFAQListScreenDialog : LeafPageDialogFragment(), BetaProgramNotificationCoordinator {

    private val viewModel: BetaProgramFAQListViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This is tracked on every view creation, so a recreated view reports the screen again.
        BetaProgramEvent.FAQScreenShown().trackEvent()
        val view = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BetaProgramFAQScreenContent()
                }
            }
        }
        // Swipe-to-close is attached to the wrapper, which fills the width and sizes its height to
        // the Compose content.
        return wrapConstraintsLayout(view).also {
            setSwipeToCloseView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial load starts only while the fragment is attached to a context. The display
        // notification below is sent either way.
        if (context != null) {
            viewModel.createInitialState()
        }
        viewModel.faqScreenDisplayed()
    }

    private fun wrapConstraintsLayout(view: ComposeView): ConstraintLayout {
        return ConstraintLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addView(view)
        }
    }

    override fun onTermsClicked() {
        viewModel.betaProgramPopupTermsClicked()
    }

    override fun onCloseClicked() {
        // dismissAllowingStateLoss still dismisses when it is called after the fragment state has
        // been saved.
        dismissAllowingStateLoss()
        viewModel.betaProgramPopupCloseClicked()
    }

    @Composable
    fun BetaProgramFAQScreenContent(
        mapper: BetaProgramFAQViewMapper = koinInject(),
    ) {
        val state by viewModel.viewState.collectAsState()
        FaqListContent(state, mapper, ::onCloseClicked)
    }

    @Composable
    private fun FaqListContent(
        state: FAQViewState,
        mapper: BetaProgramFAQViewMapper,
        onCloseClicked: () -> Unit,
    ) {
        LeafPageView(
            title = mapper.screenTitle,
            isSubLeafPage = true,
            onCloseClick = { onCloseClicked() },
            showCloseButton = false,
            content = {
                ComposeConstraintLayout(Modifier.fillMaxSize()) {
                    LeafPageContent(Modifier.fillMaxSize(), state, mapper)
                }
            },
        )
    }

    @Composable
    fun LeafPageContent(
        modifier: Modifier,
        state: FAQViewState,
        mapper: BetaProgramFAQViewMapper,
    ) {
        // Loading takes precedence, so no error popup or list is shown while a load is running.
        if (state.isLoading) {
            LoadingScreen(modifier, mapper)
        } else {
            // Only an empty list takes the error path. A null faqList falls to the else branch and
            // renders an empty scrolling column with no popup.
            if (state.faqList?.size == 0) {
                // The error popup is shown once and then cleared in the view model.
                when (state.betaProgramPopup) {
                    BetaProgramPopup.GENERIC_ERROR -> {
                        BetaProgramNotificationsDialog.Builder().apply {
                            withTitle(getString(R.string.mystar_general_error_title))
                            withCloseButton(true) {
                                // Closing the error dialog also dismisses this FAQ screen and
                                // reports the close to the view model.
                                onCloseClicked()
                            }
                            withContentIcon(R.drawable.ic_error)
                            withContentBody(
                                getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_default_content),
                            )
                            withPositiveButton(
                                getString(R.string.mystar_leafpage_beta_program_button_retry),
                            ) {
                                // Retry reruns the initial load. The dialog shows again only if
                                // the new state is again an empty list with a popup set.
                                viewModel.createInitialState()
                            }
                        }
                            .build(this)
                            .show(parentFragmentManager, POPUP_GENERIC_ERROR)
                        // This runs during composition, so clearing the popup right after show
                        // keeps a later recomposition with the same state from stacking a second
                        // dialog.
                        viewModel.resetPopup()
                    }
                    BetaProgramPopup.NETWORK_ERROR -> {
                        BetaProgramNotificationsDialog.Builder().apply {
                            withTitle(getString(R.string.mystar_general_error_no_internet_title))
                            withCloseButton(true) {
                                onCloseClicked()
                            }
                            withContentIcon(R.drawable.ic_error)
                            withContentBody(getString(R.string.mystar_general_error_no_internet_message))
                            withPositiveButton(
                                getString(R.string.mystar_leafpage_beta_program_button_retry),
                            ) {
                                viewModel.createInitialState()
                            }
                        }
                            .build(this)
                            .show(parentFragmentManager, POPUP_NETWORK_ERROR)
                        // Cleared for the same reason as the generic error, so the no-internet
                        // dialog is added once per failure.
                        viewModel.resetPopup()
                    }
                    else -> {}
                }
            } else {
                Column(
                    modifier = modifier
                        .background(color = AppTheme.colors.surface1)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    state.faqList?.forEach {
                        // A section with null faqs is treated as empty. It still shows its title
                        // but gets no divider after it.
                        val faqList = it.faqs ?: emptyList()
                        ListView(
                            title = it.title,
                            questionList = faqList,
                            viewMapper = mapper,
                        )
                        if (faqList.isNotEmpty()) {
                            MyStarSpacer(showDivider = true)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These tags identify the error dialogs in the parent fragment manager.
         */
        private const val POPUP_NETWORK_ERROR = "beta_program_network_error"
        private const val POPUP_GENERIC_ERROR = "beta_program_generic_error"

        fun newInstance(isSubLeafPage: Boolean = false) =
            BetaProgramFAQListScreenDialog().apply {
                // The flag is stored in the fragment arguments, so it is restored when the
                // fragment is recreated.
                arguments = DialogParams.create(isSubLeafPage)
            }
    }
}
