/*
 * Shows the beta program FAQ as a swipe-to-close dialog fragment whose whole body is drawn in
 * Compose from the view model's view state. The fragment tracks a shown event, builds a
 * ComposeView and wraps it in a ConstraintLayout. After the view exists, it asks the view model to
 * load the initial state and records that the screen was displayed. The composables then render a
 * loading screen, a one-shot error popup, or scrolling sections of expandable questions. Close,
 * retry and terms actions are sent back to the same view model, and answer text is passed through
 * removeHtmlTags before display.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramFAQItem
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1

/**
 * Hosts the FAQ screen and also acts as the BetaProgramNotificationCoordinator for the error
 * popups it opens, so popup callbacks arrive in onTermsClicked and onCloseClicked below.
 */
class BetaProgramFAQListScreenDialog : LeafPageDialogFragment(), BetaProgramNotificationCoordinator {

    /**
     * Injected lazily by Koin and shared by onViewCreated, the composables and the popup
     * callbacks; its viewState is the single source for everything drawn.
     */
    private val viewModel: BetaProgramFAQListViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs each time the fragment's view is created, not once per fragment instance, so a
        // recreated view tracks the event again.
        BetaProgramEvent.FAQScreenShown().trackEvent()
        // AppTheme wraps the content so that AppTheme.colors and AppTheme.dimensions used by every
        // composable below resolve inside it.
        val view = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BetaProgramFAQScreenContent()
                }
            }
        }
        // The same wrapper is both the fragment's root view and the view registered for
        // swipe-to-close.
        return wrapConstraintsLayout(view).also {
            setSwipeToCloseView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial load is requested only while the fragment has a context, but
        // faqScreenDisplayed is called either way.
        if (context != null) {
            viewModel.createInitialState()
        }
        viewModel.faqScreenDisplayed()
    }

    /**
     * The wrapper is MATCH_PARENT wide and WRAP_CONTENT tall, with the ComposeView as its only
     * child.
     */
    private fun wrapConstraintsLayout(view: ComposeView): ConstraintLayout {
        return ConstraintLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addView(view)
        }
    }

    /**
     * Forwarded to the view model without dismissing, unlike onCloseClicked.
     */
    override fun onTermsClicked() {
        viewModel.betaProgramPopupTermsClicked()
    }

    /**
     * The dialog is dismissed first and the view model told afterwards. dismissAllowingStateLoss
     * lets this run even after the fragment's state was saved.
     */
    override fun onCloseClicked() {
        dismissAllowingStateLoss()
        viewModel.betaProgramPopupCloseClicked()
    }

    /**
     * The mapper defaults to a Koin instance. collectAsState recomposes on every new view state,
     * and passing ::onCloseClicked makes the header and both error popups close through the same
     * path.
     */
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
        // Marked as a sub leaf page with its built-in close button hidden, while onCloseClick is
        // still wired to the fragment's close path.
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
        // Picks one of three outputs. Loading shows LoadingScreen. A non-null but empty faqList
        // shows only the error popup, if one is pending. Otherwise the sections are drawn. A null
        // faqList gives null == 0, which is false, so it reaches the column branch and renders an
        // empty scroll column.
        if (state.isLoading) {
            LoadingScreen(modifier, mapper)
        } else {
            if (state.faqList?.size == 0) {
                // The error popup is shown once and then cleared in the view model.
                when (state.betaProgramPopup) {
                    // The popup is built and shown directly during composition, with this fragment
                    // passed to build. Retry calls createInitialState again; close goes through
                    // onCloseClicked, which also dismisses this screen. resetPopup must follow the
                    // show call, otherwise the next recomposition would open the popup again.
                    BetaProgramPopup.GENERIC_ERROR -> {
                        BetaProgramNotificationsDialog.Builder().apply {
                            withTitle(getString(R.string.mystar_general_error_title))
                            withCloseButton(true) {
                                onCloseClicked()
                            }
                            withContentIcon(R.drawable.ic_error)
                            withContentBody(
                                getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_default_content),
                            )
                            withPositiveButton(
                                getString(R.string.mystar_leafpage_beta_program_button_retry),
                            ) {
                                viewModel.createInitialState()
                            }
                        }
                            .build(this)
                            .show(parentFragmentManager, POPUP_GENERIC_ERROR)
                        viewModel.resetPopup()
                    }
                    // Differs from the generic branch only in its title, body strings and tag, so
                    // changes to one branch usually belong in both.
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
                        viewModel.resetPopup()
                    }
                    else -> {}
                }
            } else {
                // Sections are drawn in faqList order on the surface1 background, and the whole
                // column scrolls vertically.
                Column(
                    modifier = modifier
                        .background(color = AppTheme.colors.surface1)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    state.faqList?.forEach {
                        val faqList = it.faqs ?: emptyList()
                        ListView(
                            title = it.title,
                            questionList = faqList,
                            viewMapper = mapper,
                        )
                        if (faqList.isNotEmpty()) {
                            MyStarSpacer()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tags passed to show(), identifying each popup in parentFragmentManager.
         */
        private const val POPUP_NETWORK_ERROR = "beta_program_network_error"
        private const val POPUP_GENERIC_ERROR = "beta_program_generic_error"

        /**
         * Stores isSubLeafPage, default false, in the fragment arguments through
         * DialogParams.create.
         */
        fun newInstance(isSubLeafPage: Boolean = false) =
            BetaProgramFAQListScreenDialog().apply {
                arguments = DialogParams.create(isSubLeafPage)
            }
    }
}

/**
 * A column of fixed 280dp width pushed 288dp down from the top, holding a centred title and
 * subtitle of at most two lines each and a spinner below them.
 */
@Composable
fun LoadingScreen(
    modifier: Modifier,
    viewMapper: BetaProgramFAQViewMapper
) {
    Column(
        modifier = modifier
            .width(280.dp)
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                top = 288.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Subtitle1(
            viewMapper.loadingTitle,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Body1(
            viewMapper.loadingSubtitle,
            modifier = Modifier
                .padding(top = AppTheme.dimensions.paddingMedium),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        MyStarLoadingSpinner(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = AppTheme.dimensions.paddingBig)
        )
    }
}

/**
 * An empty question list shows the section title with mapper.defaultInfo as an InfoItem, followed
 * by a spacer. Otherwise it shows a one-line subtitle and one FAQItem per question, in list order.
 */
@Composable
fun ListView(
    title: String,
    questionList: List<BetaProgramFAQItem>,
    viewMapper: BetaProgramFAQViewMapper
) {
    if (questionList.isEmpty()) {
        InfoItem(title, viewMapper.defaultInfo)
        MyStarSpacer()
    } else {
        Subtitle1(
            title,
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingBig
                ),
            maxLines = 1
            )
        questionList.forEach {item ->
            FAQItem(item.question, item.answers)
        }
    }
}

/**
 * The title is limited to one line and the description uses the secondary text colour. The end
 * padding is paddingXLarge rather than paddingDefault.
 */
@Composable
fun InfoItem(title: String, description: String) {
    Column(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingBig,
                bottom = AppTheme.dimensions.paddingBig,
                end = AppTheme.dimensions.paddingXLarge
            ),
        horizontalAlignment = Alignment.Start)
    {
        Subtitle1(title,
            modifier = Modifier
                .padding(
                    top = AppTheme.dimensions.paddingMedium,
                    bottom = AppTheme.dimensions.paddingBig
                ),
            maxLines = 1
        )
        Body1(description, color = AppTheme.colors.textSecondary)
    }
}

/**
 * Each item keeps its own expanded flag in composition, starting collapsed. Because it uses
 * remember rather than rememberSaveable, the flag does not survive a configuration change.
 */
@Composable
fun FAQItem(title: String, answers: List<String>) {
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingSmall
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights of 6 and 1 split the row so the question takes 6/7 of the width and the
            // arrow takes 1/7.
            Body1(title, modifier = Modifier.weight(6f))
            val icon = if (expanded) painterResource(id = R.drawable.ic_arrow_up_24dp) else painterResource(id = R.drawable.ic_arrow_down_24dp)
            // Only the arrow icon toggles expansion; the question text is not clickable. The arrow
            // points up while the item is expanded.
            Icon(
                icon,
                contentDescription = null,
                tint = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { expanded = !expanded })
            )
        }
        // The divider is always drawn under the header, so when the item expands the answers
        // appear below it.
        LeafPageItemDivider(modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault,
                                                        bottom = AppTheme.dimensions.paddingDefault))
        // Answers are composed only while the item is expanded.
        if(expanded) FAQItemDetail(answers)
    }
}

@Composable
fun FAQItemDetail(answers: List<String>) {
    // Exactly one answer is shown as a plain paragraph. Zero or two or more answers use bullets,
    // so an empty list yields just an empty column with medium bottom padding.
    if (answers.size == 1) {
        Column(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
                horizontalAlignment = Alignment.Start
        )
        {
            answers.forEach {
                Body1(removeHtmlTags(it),
                    modifier = Modifier.padding(
                            horizontal = AppTheme.dimensions.paddingDefault),
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    } else {
        Column(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingMedium),
                horizontalAlignment = Alignment.Start
        ) {
            answers.forEach {
                // No tag stripping is done here because BulletPointItem calls removeHtmlTags
                // itself.
                BulletPointItem(it)
            }
        }
    }
}

@Composable
fun BulletPointItem(description: String) {
    Row(modifier = Modifier
            .padding(
            horizontal = AppTheme.dimensions.paddingDefault,
            vertical = AppTheme.dimensions.paddingTiny
        )
            .background(AppTheme.colors.surface1)
            .fillMaxWidth(),
                verticalAlignment = Alignment.Top
    ) {
        // Top alignment keeps the bullet level with the first line when an answer wraps over
        // several lines.
        Body2(text = "•", modifier = Modifier
            .padding(horizontal = 4.dp))
        Body1(text = removeHtmlTags(description), color = AppTheme.colors.textSecondary)
    }
}

/**
 * Strips every run from a "<" to the next ">", so "<b>Hi</b> there" becomes "Hi there"; a "<" with
 * no later ">" is kept, and entities such as "&amp;" are not decoded.
 */
fun removeHtmlTags(input: String): String {
    return input.replace("<[^>]*>".toRegex(), "")
}

/**
 * Takes plain strings only, so it renders without the view model, the mapper or Koin.
 */
@Preview
@Composable
fun FAQItemPreview() {
    Column() {
        FAQItem("How do I opt out of the Example Motors Beta program?",
            listOf("You can opt out of the Example Motors Beta Program at any time in the Example Motors connect app on the Example Motors Beta Program screen."))
        BulletPointItem("Your vehicle must be equipped with the necessary MBUX infotainment system.")
        BulletPointItem("The service MBUX Voice Assistant must be activated.")
        BulletPointItem("To enroll in the MBUX Beta Program, say \"Hey Example Motors, I want to join the Beta Program\".")
    }
}


/**
 * Uses a title longer than one line to exercise InfoItem's one-line title limit.
 */
@Preview
@Composable
fun InfoItemPreview() {
    Column() {
        InfoItem("What is the MBUX Beta Program? What is the benefit of participating in the MBUX Beta Program?",
            "Example Motors customers will gain early access to pre-release products, features, functions and software ")
    }
}
