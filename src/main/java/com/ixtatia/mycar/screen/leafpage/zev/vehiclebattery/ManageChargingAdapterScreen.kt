/*
 * Shows a dialog page where the user switches a charging-adapter setting on or off and opens a
 * read-more entry, built with Compose inside a fragment. The fragment creates a ComposeView that
 * renders the view model's viewState, and draws nothing while that state is null. It forwards each
 * user action from the composables to the view model through the coordinator interface, which it
 * implements itself. It also observes the view model's navigation and error events for as long as
 * its view lives. The view mapper supplies every visible string, including the snackbar text
 * derived from the state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import org.koin.android.ext.android.inject
import org.koin.compose.koinInject
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItem
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItemStatus
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItemType
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.MyStarSnackbar
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.mirrorOnRtlLayout
import kotlinx.coroutines.launch

/**
 * Implements ManageChargingAdapterCoordinator itself, so the composable tree gets this fragment as
 * its coordinator and every action reaches the view model through the overrides below.
 */
class ManageChargingAdapterScreen :
    LeafPageDialogFragment(),
    ManageChargingAdapterCoordinator {

    /**
     * The three dependencies are resolved lazily by Koin on first access, so none of them is
     * created before the fragment uses it.
     */
    private val navigator: UiNavigator by inject()
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()
    private val viewModel: ManageChargingAdapterViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Tracked each time the view is created, so a recreated view tracks the event again.
        NacsEvent.ManageScreenShown()
            .trackEvent()
        // The composition reads viewModel.viewState, so recomposition follows the view model's
        // state changes.
        val view = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ManageChargingAdapterScreenContent()
                }
            }
        }
        // The ComposeView is added to the wrapper first. The limited-connection overlay is then
        // inflated into that same ConstraintLayout, and the wrapper is registered as the
        // swipe-to-close view.
        return wrapConstraintsLayout(view).apply {
            limitedConnectionOverlayInflater.inflateInToConstraintLayout(requireContext(), this)
        }.apply {
            setSwipeToCloseView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner so they stop with the view, and they are
        // registered before createInitialState is requested.
        setupLifecycleObservers(viewModel)
        viewModel.createInitialState()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the view still exists.
        viewModel.shouldRefreshCache()
        super.onDestroyView()
    }

    /**
     * Full width, and height wraps the ComposeView's content.
     */
    private fun wrapConstraintsLayout(view: ComposeView) = ConstraintLayout(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(view)
    }

    @Composable
    private fun ManageChargingAdapterScreenContent(
        mapper: ManageChargingAdapterViewMapper = koinInject()
    ) {
        // Until the view model emits a non-null state, the let block below is skipped and the
        // screen stays empty.
        val viewState by viewModel.viewState.collectAsState()

        // The fourth argument, ::dismiss, fills onBackClick positionally, so the close button
        // dismisses this dialog.
        viewState?.let { state ->
            ManageChargingAdapterContent(
                state = state,
                viewMapper = mapper,
                coordinator = this,
                ::dismiss,
            )
        }
    }

    /**
     * Each error type maps to one error-dialog message. NO_ERROR shows nothing, so emitting it
     * never opens a dialog.
     */
    private fun handleError(error: ErrorType) {
        when (error) {
            ErrorType.NETWORK_ERROR -> {
                showErrorDialog(R.string.mystar_leafpage_generic_no_internet_description)
            }
            ErrorType.GENERAL_ERROR -> {
                showErrorDialog(R.string.mystar_generic_error_message)
            }
            ErrorType.NO_ERROR -> {
                // no-op
            }
        }
    }

    private fun setupLifecycleObservers(viewModel: ManageChargingAdapterViewModel) {

        with(viewModel) {
            // Each navigation target is handed to the navigator together with the hosting
            // activity, so this must only run while the fragment is attached.
            navigation.observe(viewLifecycleOwner) {
                navigator.navigateTo(it, requireActivity())
            }

            errorEvent.observe(viewLifecycleOwner) { error ->
                handleError(error)
            }
        }
    }

    /**
     * These three overrides only delegate, so the view model decides what each click does.
     */
    override fun onAdapterToggleClicked() = viewModel.onAdapterToggleClicked()

    override fun onReadMoreClicked() = viewModel.onReadMoreClicked()

    override fun onSnackbarDismissed() = viewModel.onSnackbarDismissed()

    companion object {
        // isSubLeafPage defaults to true and is stored in the fragment arguments through
        // DialogParams rather than in a field, so it is available when the fragment is recreated.
        fun newInstance(
            isSubLeafPage: Boolean = true
        ) = ManageChargingAdapterScreen().apply {
            arguments = DialogParams.create(isSubLeafPage = isSubLeafPage)
        }
    }
}

/**
 * Full opacity for active artwork. INACTIVE_ALPHA below dims artwork to 30 percent.
 */
private const val ACTIVE_ALPHA = 1.0f

private const val INACTIVE_ALPHA = 0.3f

@Composable
private fun ManageChargingAdapterContent(
    state: ManageChargingAdapterViewState,
    viewMapper: ManageChargingAdapterViewMapper,
    coordinator: ManageChargingAdapterCoordinator,
    onBackClick: () -> Unit
) {
    // onCloseClick calls onBackClick, which is the fragment's dismiss when called from the screen.
    LeafPageWithStatusView(
        screenTitle = viewMapper.screenTitle,
        showTopBar = true,
        statusTitle = viewMapper.statusTitle,
        statusDescription = "",
        onCloseClick = { onBackClick() }
    ) {
        // A null snackbar message means no snackbar is drawn.
        ManageChargingAdapterView(
            state = state,
            snackbarMessage = viewMapper.getSnackbarMessage(state.snackbarState),
            coordinator = coordinator
        )
    }
}

@Composable
private fun ManageChargingAdapterView(
    state: ManageChargingAdapterViewState,
    snackbarMessage: String?,
    coordinator: ManageChargingAdapterCoordinator
) {
    // The single reference is constrained to all four parent edges, so the content column fills
    // the layout.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (contentRef) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // weight(1f, false) lets the artwork area take up to the remaining height without
            // forcing it to fill, which leaves room for the rows below.
            Column(modifier = Modifier.background(color = AppTheme.colors.grey5)) {
                LeafPageContentCenter(modifier = Modifier.weight(1f,false), state= state)
            }
            // The rows and the snackbar share this Box. The snackbar is aligned to the bottom
            // centre on top of the rows.
            Box(
                modifier = Modifier
                    .background(color = AppTheme.colors.surfaceVisualArea)
                    .fillMaxSize()
            ) {
                Column {
                    LeafPageContentBottom(state = state, coordinator = coordinator)
                }
                snackbarMessage?.let {
                    MyStarSnackbar(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        true,
                        message = it,
                        onDismiss = coordinator::onSnackbarDismissed
                    )
                }
            }
        }
    }
}

@Composable
private fun LeafPageContentCenter(modifier: Modifier, state: ManageChargingAdapterViewState) {
    // Uses the first ADAPTER item. With no such item the status is null and the adapter image
    // stays at full alpha.
    val status = state.lineItems.firstOrNull { it.type == LineItemType.ADAPTER }?.status
    // Example: DISABLE_IN_PROGRESS gives 0.3, while ENABLE_IN_PROGRESS gives 1.0.
    val adapterImageAlpha = if (status == LineItemStatus.DISABLED || status == LineItemStatus.DISABLE_IN_PROGRESS)
        INACTIVE_ALPHA else ACTIVE_ALPHA


    Box(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 73.dp, vertical = 83.dp)) {

        // This alpha comes from the list's first item, whatever its type, and only DISABLED dims
        // it, so an in-progress status leaves it at 1.0 while the adapter image may be at 0.3.
        // first() requires lineItems to be non-empty.
        Image(
            painter = painterResource(R.drawable.embossed),
            contentDescription = null,
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth().alpha(
                    if (state.lineItems.first().status != LineItemStatus.DISABLED)
                        ACTIVE_ALPHA else INACTIVE_ALPHA)
        )

        // Drawn over the embossed image and aligned to the top centre. The padding is applied
        // after alpha, inside the already-dimmed area.
        Image(
            painter = painterResource(R.drawable.nacs_adapter),
            contentDescription = null,
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter).alpha(adapterImageAlpha).padding(20.dp)
        )
    }
}

@Composable
private fun LeafPageContentBottom(
    state: ManageChargingAdapterViewState,
    coordinator: ManageChargingAdapterCoordinator
) {
    // Scope tied to this composable, used to launch the read-more callback from a click.
    val coroutineScope = rememberCoroutineScope()

    // Each item produces one row followed by one divider, in list order, so the last row also gets
    // a divider.
    state.lineItems.forEach { lineItem ->

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 64.dp)
                .padding(horizontal = AppTheme.dimensions.paddingDefault, vertical = AppTheme.dimensions.paddingSmall)
                .clickable(
                    // if clickable then line item is presented as info item and therefore clicking is enabled
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = lineItem.type == LineItemType.INFO,
                ) {
                    // Only INFO rows reach this, because clicking is enabled only for that type.
                    // No ripple is drawn, since indication is null.
                    coroutineScope.launch {
                        coordinator.onReadMoreClicked()
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title side takes 60 percent of the row width and the action side fills the rest,
            // aligned to the end.
            LineItemType(item = lineItem)
            LineItemAction(item = lineItem, coordinator = coordinator)
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.paddingDefault)
                .background(color = AppTheme.colors.grey3)
                .height(0.5.dp),
        )
    }
}

/**
 * Nothing is drawn for an item whose title is null or blank, not even its icon. The icon depends
 * on the item type: a charge icon for ADAPTER and an information icon for INFO.
 */
@Composable fun LineItemType(item: LineItem) =
    Row(
        modifier = Modifier.fillMaxWidth(0.6f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!item.title.isNullOrBlank()) {
            Icon(
                painter = painterResource(
                    when (item.type) {
                        LineItemType.ADAPTER -> R.drawable.ic_charge
                        LineItemType.INFO -> R.drawable.ic_information
                    },
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .padding(end = AppTheme.dimensions.paddingSmall)
                    .align(Alignment.CenterVertically),
                tint = AppTheme.colors.contrast
            )

            Column {
                // The title is limited to two lines and cut with an ellipsis.
                Text(
                    text = item.title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                    fontWeight = FontWeight.Normal,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                if (!item.description.isNullOrBlank()) {

                    // Description colour by status: DISABLED uses the warning colour, ENABLED the
                    // success colour, and any other status the primary accent colour.
                    val descriptionColor = if (item.status == LineItemStatus.DISABLED) AppTheme.colors.textStatusWarning else
                                            if (item.status == LineItemStatus.ENABLED) AppTheme.colors.textStatusSuccess  else
                                                AppTheme.colors.textAccentPrimary

                    Text(
                        modifier = Modifier
                            .padding(top = AppTheme.dimensions.paddingTiny),
                        text = item.description,
                        color = descriptionColor,
                        style = AppTheme.typography.body2,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }

/**
 * For ADAPTER items this shows a switch, or a spinner while a change is in progress. For INFO
 * items it shows a next-page icon that is mirrored in right-to-left layouts.
 */
@Composable fun LineItemAction(item: LineItem, coordinator: ManageChargingAdapterCoordinator) =
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (item.type) {
            LineItemType.ADAPTER -> {
                if (item.status != LineItemStatus.ENABLE_IN_PROGRESS && item.status != LineItemStatus.DISABLE_IN_PROGRESS) {
                    // The factory runs once and attaches a listener that reports every toggle to
                    // the coordinator, ignoring the new checked value. The update block keeps
                    // isChecked in sync with later item statuses.
                    AndroidView(
                        factory = { context ->
                            MBSwitch(context).apply {
                                isEnabled = true
                                isChecked = item.status == LineItemStatus.ENABLED
                                setOnCheckedChangeListener { _, _ -> coordinator.onAdapterToggleClicked() }
                            }
                        },
                        update = { view ->
                            view.isEnabled = true
                            view.isChecked = item.status == LineItemStatus.ENABLED
                        }
                    )
                } else
                    MyStarLoadingSpinner(
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                    )
            }
            LineItemType.INFO -> Icon(
                painter = painterResource(id = R.drawable.ic_next_page),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .mirrorOnRtlLayout(),
                tint = AppTheme.colors.contrast
            )
        }
    }


/**
 * Preview state with no-op callbacks: an ADAPTER item first, so the first() lookup in
 * LeafPageContentCenter finds it, followed by an INFO item. The adapter item is ENABLED but
 * carries the in-progress description.
 */
@MyStarPreview
@Composable
fun Preview() {
    val context = LocalContext.current
    val viewMapper = ManageChargingAdapterViewMapper(context)
    val coordinator = object : ManageChargingAdapterCoordinator {
        override fun onAdapterToggleClicked() {}
        override fun onReadMoreClicked() {}
        override fun onSnackbarDismissed() {}
    }

    AppTheme {
        val items = listOf(
            LineItem(
                type = LineItemType.ADAPTER,
                title = viewMapper.adapterTitle,
                description = viewMapper.getAdapterDescription(LineItemStatus.DISABLE_IN_PROGRESS),
                status = LineItemStatus.ENABLED
            ),
            LineItem(
                type = LineItemType.INFO,
                title = viewMapper.infoTitle,
                status = LineItemStatus.NEXT,
            )
        )

        val state = ManageChargingAdapterViewState(lineItems = items)
        ManageChargingAdapterContent(
            state = state,
            viewMapper = viewMapper,
            coordinator = coordinator,
            onBackClick = {}
        )
    }
}
