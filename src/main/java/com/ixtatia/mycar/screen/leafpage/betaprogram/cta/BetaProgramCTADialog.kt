/*
 * Shows a beta-program call-to-action as a dialog fragment whose Compose content follows the view
 * model's state flow. While loading it shows a spinner; otherwise it shows a header image with the
 * title and a close button, an HTML body as plain text, and one primary button. onCreate must read
 * the CTA id from the arguments before onCreateView first touches the lazy view model, because
 * that id is bound into the view model when it is created. onCreateView reports the screen, wires
 * the notification coordinator and hosts the ComposeView in a ConstraintLayout. Popups found in
 * the state go through BetaProgramPopupHandler, and the button either opens the survey and closes,
 * or only closes.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.cta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import com.ixtatia.mbappfamily.utils.postToMainThread
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramPopupHandler
import com.ixtatia.mycar.leafpage.betaprogram.model.CTAType
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopupActions
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

class BetaProgramCTADialog : LeafPageDialogFragment() {
    /**
     * Holds "" until onCreate fills it; it must be set before the first read of viewModel, because
     * parametersOf captures the value only once.
     */
    private var ctaId: String = ""

    // The view model also observes this fragment's lifecycle.
    private val viewModel: BetaProgramCTAViewModel by lazy {
        // The lazy block runs on first access, which is onCreateView's call below, so the
        // lifecycle observer is added just once per fragment instance.
        getViewModel<BetaProgramCTAViewModel> { parametersOf(ctaId) }.also { lifecycle.addObserver(it) }
    }
    private val navigator: UiNavigator by inject()
    /**
     * Assigned in onCreateView before setContent, so composition, which reads it in handlePopUp,
     * always finds it initialized.
     */
    private lateinit var notificationCoordinator: BetaProgramNotificationCoordinator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so a recreated view reports the display again.
        viewModel.ctaScreenDisplayed()
        notificationCoordinator =
            BetaProgramCTANotificationCoordinatorDelegate(viewModel, ::dismissAllowingStateLoss)
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BetaProgramCTAScreenContent(
                        onClose = {
                            this@BetaProgramCTADialog.dismiss()
                        }
                    )
                }
            }
        }
        val rootView =
            ConstraintLayout(requireContext()).apply {
                addView(composeView)
            }
        setSwipeToCloseView(rootView)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or null arguments leaves the id as "".
        ctaId = arguments?.getString(CTA_ID) ?: ""
    }

    @Composable
    fun BetaProgramCTAScreenContent(
        viewMapper: BetaProgramCTAViewMapper = koinInject(),
        onClose: () -> Unit,
    ) {
        // collectAsState recomposes this content on each new view state.
        val uiState by viewModel.viewState.collectAsState()
        val ctaResponse = uiState.ctaResponse?.result
        // Called during composition rather than in an effect, so each recomposition while the
        // state still holds a popup builds a new handler and hands it the popup again.
        handlePopUp(uiState.betaProgramPopup)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.surface1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (uiState.isLoading) {
                LoadingView(
                    title = viewMapper.loadingTitle,
                    description = viewMapper.loadingSubtitle
                )
            } else {
                val topImageUrl: String = ctaResponse?.imageURL.toString()
                CTATopImage(
                    imageUrl = topImageUrl,
                    title = ctaResponse?.title ?: "",
                    onClose = onClose
                )

                // weight(1f) gives the body all height left between the 300dp image and the
                // button, keeping the button at the bottom; verticalScroll lets longer text scroll
                // inside that space.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(AppTheme.dimensions.paddingDefault)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HtmlBody(html = ctaResponse?.body ?: "")
                }
                // A missing cta or type falls back to CONFIRMATION; CONFIRMATION gets the
                // walkthrough button label and every other type the survey label.
                val ctaType = ctaResponse?.cta?.type ?: CTAType.CONFIRMATION
                val label = if (ctaType == CTAType.CONFIRMATION) {
                    R.string.mystar_walkthrough_page3_bottom_button_text
                } else {
                    R.string.mystar_leafpage_beta_program_sundown_survey_button
                }

                Column(
                    modifier = Modifier
                        .padding(AppTheme.dimensions.paddingDefault),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only SURVEY navigates; for any type, onClose runs right after, so the dialog
                    // is dismissed on every click, and the survey navigation is queued before
                    // that.
                    MyStarPrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(label), onClick = {
                        if (ctaType == CTAType.SURVEY) {
                            // A missing payload is sent as "" as the survey id.
                            navigateToBetaProgramSurvey(
                                ctaResponse?.cta?.payload ?: ""
                            )
                        }
                        onClose()
                    })
                }
            }
        }
    }

    /**
     * onResetPopup and onRetryCTA hand popup results back to the view model; modals are shown on
     * the child fragment manager.
     */
    private fun handlePopUp(betaProgramPopup: BetaProgramPopup?) {
        // The handler is built before the null check; when the popup is null, the elvis return
        // exits before handlePopup runs.
        BetaProgramPopupHandler(
            context = requireContext(),
            coordinator = notificationCoordinator,
            actions = BetaProgramPopupActions(
                onShowDialog = { dialog, tag ->
                    dialog.show(childFragmentManager, tag)
                },
                onResetPopup = viewModel::resetPopup,
                onRetryCTA = {
                    viewModel.setupInitialState()
                }
            )
        )
            .handlePopup(betaProgramPopup ?: return)
    }

    /**
     * Fixes the text column at 250dp and caps title and description at two lines each, so long
     * loading texts stay centered above the spinner.
     */
    @Composable
    private fun LoadingView(title: String, description: String) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.dimensions.paddingDefault),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.width(LOADING_SECTION_WIDTH.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Subtitle1(text = title, textAlign = TextAlign.Center, maxLines = MAX_LINES)
                Body1(
                    text = description,
                    textAlign = TextAlign.Center,
                    maxLines = MAX_LINES,
                    modifier = Modifier
                        .padding(top = AppTheme.dimensions.paddingMedium)
                )
                MyStarLoadingSpinner(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = AppTheme.dimensions.paddingBig)
                )
            }
        }
    }

    @Composable
    private fun CTATopImage(
        imageUrl: String,
        title: String,
        onClose: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TOP_IMAGE_HEIGHT.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Shows the placeholder drawable until the image loads; Crop fills the whole
            // 300dp-high box, trimming the edges.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.routines_onboarding_4),
                model = imageUrl,
                contentScale = ContentScale.Crop,
                contentDescription = null
            )

            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(AppTheme.dimensions.paddingDefault),
            ) {
                // Icon and title take their color from a context color resource rather than from
                // AppTheme, so they keep one color over the image whatever the theme.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = getString(R.string.close_icon_desc),
                    tint = Color(requireContext().getColor(R.color.fix_white))
                )
            }
            Headline5Serif(
                text = title,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(AppTheme.dimensions.paddingDefault),
                color = Color(requireContext().getColor(R.color.fix_white))
            )
        }
    }


    @Composable
    fun HtmlBody(html: String) {
        // Keyed on html, so parsing repeats only when the body changes; toString() drops the
        // spans, so styling and links are lost and only the text reaches Body1.
        val plainText = remember(html) {
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        }

        Body1(text = plainText)
    }

    private fun navigateToBetaProgramSurvey(payload: String) {
        // Navigation happens only while the host activity is at least RESUMED; otherwise the click
        // just closes the dialog.
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            // The navigation runs through postToMainThread instead of inline in the click handler.
            postToMainThread {
                val navigationParams = NavigationParams(
                    deepLink = NavigationDestination.BETA_PROGRAM_SURVEY.destinationString,
                    dialogParams = DialogParams.create(
                        bundle = Bundle().apply {
                            putString(SURVEY_ID, payload)
                            // The survey bundle carries the CTA payload as its survey id and an
                            // explicit null beta program id.
                            putString(BETA_PROGRAM_ID, null)
                        },
                        isSubLeafPage = true,

                        )
                )
                // Navigates with the hosting activity, not with this dialog, as the context.
                navigator.navigateTo(
                    navigationParams,
                    requireActivity(),
                )
            }
        }
    }


    companion object {
        /**
         * Height in dp of the header image box.
         */
        private const val TOP_IMAGE_HEIGHT = 300
        private const val SURVEY_ID = "survey_id"
        private const val BETA_PROGRAM_ID = "beta_program_id"
        /**
         * Width in dp of the loading text column.
         */
        private const val LOADING_SECTION_WIDTH = 250
        /**
         * Public so callers and onCreate share the argument key for the CTA id.
         */
        const val CTA_ID = "ctaID"
        private const val BETA_PROGRAM_DEEP_LINK = "BETA_PROGRAM_DEEP_LINK"
        private const val MAX_LINES = 2
        fun newInstance(
            isSubLeafPage: Boolean,
            ctaID: String,
            betaProgramDeeplinkType: PageDeepLinkType?,
        ): BetaProgramCTADialog {
            return BetaProgramCTADialog().apply {
                arguments = Bundle().apply {
                    // DialogParams.create is given the arguments bundle itself; the CTA id and
                    // deep-link type are then put into that same bundle.
                    DialogParams.create(
                        isSubLeafPage = isSubLeafPage,
                        bundle = this
                    )
                    putString(CTA_ID, ctaID)
                    // The deep-link type may be null; it is stored under BETA_PROGRAM_DEEP_LINK.
                    putSerializable(BETA_PROGRAM_DEEP_LINK, betaProgramDeeplinkType)
                }
            }
        }

        /**
         * Returns the string stored under "BETA_PROGRAM_CTA", or null when the bundle is null or
         * has no such key.
         */
        fun getDeepLinkType(bundle: Bundle?): String? {
            return bundle?.getString("BETA_PROGRAM_CTA")
        }
    }

    @MyStarPreview
    @Composable
    fun CTAPreview() {
        AppTheme {
            // Renders only the header with an empty URL and a fixed title, so the layout can be
            // previewed without a view model.
            CTATopImage(
                imageUrl = "",
                title = "Great News",
                onClose = {}
            )
        }
    }

    @MyStarPreview
    @Composable
    fun LoadingPreview() {
        AppTheme {
            // Previews the loading layout with fixed sample texts; it needs no view model state.
            LoadingView(
                title = "Loading title",
                description = "Loading subtitle"
            )
        }
    }
}
