/*
 * Renders the service-selection step of a booking flow with Jetpack Compose, turning a
 * ProductListState into a loading skeleton, an error or empty screen, or a scrollable list of
 * services with a bottom bar. ProductListScreen gets a ProductViewModel from Koin, starts loading
 * it once, registers it as a lifecycle observer and passes its state down. It also turns the view
 * model's methods into callbacks for the stateless composables below. ProductList keeps local
 * copies of the read-more, error-dialog and optional-items modal contents, so each stays shown
 * until the user closes it. The content section hides the bottom bar and snackbar while the soft
 * keyboard is open, so the list can use the full height.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error.OabErrorOrEmptyScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose.ProductListSkeletonScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.getDescriptionWithIncludedActions
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.DealerPreviewUtils
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.ProductDetailModal
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.ReadMoreModal
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.LoadingIndicatorDots
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.KeyboardVisibility
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.rememberKeyboardVisibility
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import com.ixtatia.mycar.screen.utils.safeLetComposable
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemHeader
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.DealerCard
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemCard
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress

/**
 * Stateful entry point: the only composable here that touches the view model; everything below it
 * gets plain values and callbacks, so previews can drive them without one.
 */
@Composable
internal fun ProductListScreen(
    dealer: VehicleDealer,
    oabEntryPoint: OabEntryPoint,
    changePreferredDealer: () -> Unit,
    onNextClick: (products: List<ProductSelected>) -> Unit,
    viewModel: ProductViewModel = koinViewModel()
) {
    // Set the entry point and load services once when the screen enters the composition
    LaunchedEffect(Unit) {
        // The entry point is set before loadServices inside the same coroutine, so loading already
        // sees it; because the key is Unit, a different oabEntryPoint passed on a later
        // recomposition is not forwarded.
        viewModel.setOabEntryPoint(oabEntryPoint)
        viewModel.loadServices()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so if the LifecycleOwner changes, the view model is removed from the old
    // lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)

        onDispose {
            // Without this removal the view model would keep getting lifecycle events after the
            // screen leaves the composition.
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    AppTheme {
        val state = viewModel.state
        // The dealer change first calls the caller's callback and then records tracking. The
        // caller's onNextClick is handed to the view model rather than called here, so the view
        // model decides when to call it and with which selected products.
        ProductsContent(
            dealer = dealer,
            state = state,
            changePreferredDealer = {
                changePreferredDealer()
                viewModel.onChangeDealerTracking()
            },
            onServiceClick = viewModel::onServiceClick,
            onSelectCard = viewModel::toggleSelection,
            onItemCommentUpdated = viewModel::onItemCommentUpdated,
            onNextClick = { viewModel.onNextButtonClick(onNextClick) },
            onSnackbarDismissed = viewModel::onSnackbarDismissed,
            clearDialog = viewModel::clearDialog,
            clearAdditionalItemsModal = viewModel::clearAdditionalItemsModal,
            onRetry = viewModel::onRetry,
            onServiceSelected = viewModel::onServiceSelected,
        )
    }
}

/**
 * Stateless switch on the state subtype used as an expression body. Error offers both retry and
 * dealer change, while Empty offers only dealer change, since retrying the same dealer is not
 * offered there.
 */
@Composable
fun ProductsContent(
    dealer: VehicleDealer,
    state: ProductListState,
    changePreferredDealer: () -> Unit,
    onServiceClick: (service: Service) -> Unit,
    onSelectCard: (selectedProductId: String) -> Unit,
    onItemCommentUpdated: (itemId: String, comment: String) -> Unit,
    onNextClick: () -> Unit,
    onSnackbarDismissed: () -> Unit,
    clearDialog: () -> Unit,
    clearAdditionalItemsModal: () -> Unit,
    onRetry: () -> Unit,
    onServiceSelected: (serviceId: String, selectedOptionalActions: List<String>) -> Unit,
) = when (state) {
    is ProductListState.Loading -> ProductListSkeletonScreen()
    is ProductListState.Error -> OabErrorOrEmptyScreen(
        icon = R.drawable.ic_warranty_service,
        title = stringResource(R.string.mystar_leafpage_oab_finding_available_services_error_title),
        primaryButtonText = stringResource(R.string.mystar_leafpage_oab_prepare_booking_retry_button),
        onPrimaryButtonClick = { onRetry() },
        secondaryButtonText = stringResource(R.string.mystar_leafpage_oab_switch_partner_button),
        onSecondaryButtonClick = { changePreferredDealer() },
    )
    is ProductListState.Empty -> OabErrorOrEmptyScreen(
        icon = R.drawable.ic_warranty_service,
        title = stringResource(R.string.mystar_leafpage_oab_finding_available_services_empty_title),
        primaryButtonText = stringResource(R.string.mystar_leafpage_oab_switch_partner_button),
        onPrimaryButtonClick = { changePreferredDealer() },
    )
    // Show the content of the screen
    is ProductListState.Content -> {
        // Named keyboardController but it is the FocusManager; clearing focus before the toggle
        // makes a comment field being edited give up focus before the selection changes.
        val keyboardController = LocalFocusManager.current
        ProductListContentSection(
            state = state,
            dealer = dealer,
            changePreferredDealer = changePreferredDealer,
            onServiceClick = onServiceClick,
            onSelectCard = { productId ->
                keyboardController.clearFocus()
                onSelectCard(productId)
            },
            onItemCommentUpdated = onItemCommentUpdated,
            onNextClick = onNextClick,
            onSnackbarDismissed = onSnackbarDismissed,
            clearDialog = clearDialog,
            clearAdditionalItemsModal = clearAdditionalItemsModal,
            onServiceSelected = onServiceSelected,
        )
    }
}

@Composable
fun ProductListContentSection(
    state: ProductListState.Content,
    dealer: VehicleDealer,
    changePreferredDealer: () -> Unit,
    onServiceClick: (service: Service) -> Unit,
    onSelectCard: (selectedProductId: String) -> Unit,
    onItemCommentUpdated: (itemId: String, comment: String) -> Unit,
    onNextClick: () -> Unit,
    onSnackbarDismissed: () -> Unit,
    clearDialog: () -> Unit,
    clearAdditionalItemsModal: () -> Unit,
    onServiceSelected: (serviceId: String, selectedOptionalActions: List<String>) -> Unit,
) {
    // Same FocusManager as in ProductsContent, used here so a tap on any empty part of the screen
    // also drops focus from a comment field.
    val keyboardController = LocalFocusManager.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        keyboardController.clearFocus()
                    },
                )
            },
    ) {
        // Four references: the list, the bottom button bar, and the divider strip and snackbar,
        // both of which sit directly above the button bar.
        val (listRef, buttonRef, dividerRef, snackBarRef) = createRefs()
        val coroutineScope = rememberCoroutineScope()
        // Read by delegation, so the constraints and the three fade animations below are
        // recomputed whenever the keyboard opens or closes.
        val keyboardVisibility by rememberKeyboardVisibility()

        ProductList(
            modifier = Modifier.constrainAs(listRef) {
                top.linkTo(parent.top)
                // With the keyboard closed, the list ends at the top of the button bar; with it
                // open, the bar is fading out, so the list extends to the bottom of the parent and
                // the focused comment field keeps more room.
                bottom.linkTo(
                    if (keyboardVisibility == KeyboardVisibility.CLOSED) buttonRef.top else parent.bottom
                )
                // fillToConstraints makes the list exactly as tall as the span between its top and
                // bottom links, so the LazyColumn scrolls inside that span instead of measuring
                // its full content.
                height = Dimension.fillToConstraints
            },
            products = state.items,
            dealer = dealer,
            readMore = state.readMoreBottomSheetContent,
            dialog = state.errorDialogContent,
            additionalItemsModalContent = state.additionalItemsModalContent,
            changePreferredDealer = changePreferredDealer,
            onServiceClick = onServiceClick,
            onSelectCard = onSelectCard,
            onItemCommentUpdated = onItemCommentUpdated,
            clearDialog = clearDialog,
            clearAdditionalItemsModal = clearAdditionalItemsModal,
            onServiceSelected = onServiceSelected,
        )
        // Hides snackbar and button when keyboard is open
        SectionFadeAnimation(
            visible = keyboardVisibility == KeyboardVisibility.CLOSED,
            modifier = Modifier.constrainAs(dividerRef) {
                // A thin strip in the card colour directly above the button bar; the snackbar is
                // placed later at the same anchor, so it is drawn over this strip.
                bottom.linkTo(buttonRef.top)
            },
        ) {
            ProductListCardSpacer()
        }

        // The snackbar exists only while the state carries info for it; its own dismissal reports
        // back through onSnackbarDismissed.
        state.showSnackbarInfo?.let { info ->
            SectionFadeAnimation(
                visible = keyboardVisibility == KeyboardVisibility.CLOSED,
                modifier = Modifier.constrainAs(snackBarRef) {
                    bottom.linkTo(buttonRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                ProductListContentSectionSnackbarContent(
                    info,
                    onSnackbarDismissed,
                )
            }
        }

        SectionFadeAnimation(
            visible = keyboardVisibility == KeyboardVisibility.CLOSED,
            modifier = Modifier.constrainAs(buttonRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        ) {
            // Count, price, loading and enabled flags all come straight from the state; this
            // composable derives nothing from them.
            ProductListBottomActionButtons(
                countSelectionText = state.countSelectionText,
                totalPriceWithUnit = state.totalPriceWithUnit,
                isLoading = state.showContinueButtonLoading,
                isEnabled = state.isContinueButtonEnabled,
                continueButtonText = state.continueButtonText,
                onNextClick = { coroutineScope.launch { onNextClick() } },
            )
        }
    }
}

/**
 * The opt-in is needed for stickyHeader used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductList(
    modifier: Modifier,
    products: List<Product>,
    dealer: VehicleDealer,
    readMore: DialogContent?,
    dialog: DialogContent?,
    additionalItemsModalContent: AdditionalItemsModalContent?,
    changePreferredDealer: () -> Unit,
    onServiceClick: (service: Service) -> Unit,
    onSelectCard: (selectedProductId: String) -> Unit,
    onItemCommentUpdated: (itemId: String, comment: String) -> Unit,
    clearDialog: () -> Unit,
    clearAdditionalItemsModal: () -> Unit,
    onServiceSelected: (serviceId: String, selectedOptionalActions: List<String>) -> Unit,
) {
    // A single FocusRequester, created once, passed to every card in the list.
    val focusRequester = remember { FocusRequester() }

    // Keeps the read more modal shown until it is dismissed
    var rememberReadMore by remember { mutableStateOf<DialogContent?>(null) }
    // The modal is shown from the remembered copy, not from the parameter. On the pass where
    // readMore first arrives this branch still sees null; the assignment below then changes state
    // and triggers another pass that shows it.
    rememberReadMore?.let { content ->
        ReadMoreModal(
            description = content.description?.withoutHtmlTags(),
            onCancel = {
                rememberReadMore = null
                clearDialog()
            }
        )
    }
    // Only non-null values are copied, so a state that later drops readMore does not close the
    // modal; only onCancel clears the local copy.
    readMore?.let { rememberReadMore = it }

    var rememberDialog by remember { mutableStateOf<DialogContent?>(null) }
    // Same copy-until-dismissed pattern as the read-more modal. Back press, an outside tap and the
    // dialog's own dismissal all go through onDismiss, and both dialogs report closing through the
    // same clearDialog.
    rememberDialog?.let { content ->
        MyStarDialog(
            title = content.title,
            description = content.description?.withoutHtmlTags(),
            primaryButtonText = content.primaryButtonText,
            primaryButtonCallback = content.primaryButtonCallback,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            onDismiss = {
                rememberDialog = null
                clearDialog()
            }
        )
    }
    dialog?.let { rememberDialog = it }

    // Holds the optional-items modal for a service chosen through "Show more".
    var rememberModalContent by remember { mutableStateOf<AdditionalItemsModalContent?>(null) }
    rememberModalContent?.let { content ->
        ProductDetailModal(
            productId = content.service.id,
            title = content.service.title,
            price = content.price,
            description = content.service.getDescriptionWithIncludedActions()?.withoutHtmlTags(),
            optionalItems = content.optionalActions,
            onServiceSelected = { id, selectedOptionalActions ->
                rememberModalContent = null
                onServiceSelected(id, selectedOptionalActions)
            },
            onCancel = {
                rememberModalContent = null
                clearAdditionalItemsModal()
            }
        )
    }
    // Unlike the two dialogs, this copy is made inside an effect keyed on the content, so it
    // happens after composition and only when the content changes to a different value.
    LaunchedEffect(additionalItemsModalContent) {
        additionalItemsModalContent?.let { rememberModalContent = it }
    }

    // List order: spacer, pinned dealer header, dealer card, spacer, then the products, then two
    // spacers. For example [Header A, Item 1, Item 2] gives ten entries: spacer, dealer header,
    // dealer card, spacer, Header A, card spacer, Item 1, Item 2, spacer, spacer. Entries have no
    // keys, so each is identified by its position.
    LazyColumn(modifier = modifier) {
        item { ProductListSpacer() }
        // Pinned while the dealer section scrolls, until the first product header pushes it up.
        stickyHeader { ProductListDealerHeader(dealer) }
        item { PreferredDealerCard(dealer, changePreferredDealer) }
        item { ProductListSpacer() }
        products.forEach { product ->
            when (product) {
                is Product.HeaderItem -> {
                    // Each product header is pinned in turn; the small card-coloured spacer after
                    // it is an ordinary item, so it scrolls away under the header.
                    stickyHeader { ProductListHeaderItem(product) }
                    item { ProductListCardSpacer() }
                }
                is Product.ProductItem -> item {
                    // One item per service; all cards share the one FocusRequester and the same
                    // callbacks, and tell each other apart by the ids they pass.
                    ProductListItemCard(
                        product,
                        focusRequester,
                        onSelectCard,
                        onServiceClick,
                        onItemCommentUpdated,
                    )
                }
            }
        }
        item { ProductListSpacer() }
        item { ProductListSpacer() }
    }
}

/** The pinned title of the dealer section; shown only for a dealer with a merchant name and address. */
@Composable
internal fun ProductListDealerHeader(dealer: VehicleDealer) {
    safeLetComposable(dealer.merchant?.legalName, dealer.merchant?.address) { _, _ ->
        BookingItemHeader(stringResource(id = R.string.mystar_leafpage_oab_services_preferred_dealer_title))
    }
}

/** The preferred dealer's name and address with the action to change the dealer. */
@Composable
internal fun PreferredDealerCard(dealer: VehicleDealer, changePreferredDealer: () -> Unit) {
    // Both name and address must be present, the same test as the dealer header, so the header and
    // card appear or disappear together.
    safeLetComposable(dealer.merchant?.legalName, dealer.merchant?.address) { dealerName, dealerAddress ->
        DealerCard(
            dealerName = dealerName,
            dealerAddress = dealerAddress.formatAddress(),
            onChangeDealer = changePreferredDealer,
        )
    }
}

/** The pinned title of a group of services. */
@Composable
internal fun ProductListHeaderItem(header: Product.HeaderItem) {
    BookingItemHeader(title = header.title)
}

/**
 * The card of one service: its id, title, description, remarks and remark limit come from the
 * service; price, comment, selection, optional actions and incompatibility from the list item.
 * "Show more" hands the whole service to onServiceClick.
 */
@Composable
internal fun ProductListItemCard(
    product: Product.ProductItem,
    focusRequester: FocusRequester,
    onSelectCard: (String) -> Unit,
    onServiceClick: (Service) -> Unit,
    onItemCommentUpdated: (String, String) -> Unit,
) {
    // Positional arguments are modifier, vertical arrangement and horizontal alignment. The card
    // background uses the same surface1 colour as ProductListCardSpacer, so a group's header gap
    // and cards read as one surface.
    Column(
        Modifier.fillMaxWidth().background(AppTheme.colors.surface1),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // The card receives the description with included actions as it is, while
        // ProductDetailModal receives it with HTML tags removed.
        BookingItemCard(
            focusRequester = focusRequester,
            objectId = product.service.id,
            title = product.service.title,
            price = product.price,
            description = product.service.getDescriptionWithIncludedActions(),
            remarks = product.service.remarks,
            maxCommentLength = product.service.remarkMaximumChar,
            comment = product.comment,
            selected = product.isSelected,
            optionalActions = product.optionalActions,
            incompatible = product.isIncompatible,
            onSelectCard = onSelectCard,
            onSubtitleChanged = { onServiceClick(product.service) },
            onCommentUpdated = onItemCommentUpdated,
        )
    }
}

/**
 * Full-width gap in the visual-area colour with the default padding as height; it separates the
 * dealer part from the products and gives room at the end of the list.
 */
@Composable
fun ProductListSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingDefault)
            .background(AppTheme.colors.surfaceVisualArea)
    )
}

/**
 * Smaller gap in the card colour, used under each product header and as the divider strip above
 * the button bar.
 */
@Composable
fun ProductListCardSpacer() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingSmall)
            .background(AppTheme.colors.surface1)
    )
}

/**
 * Bottom bar: an optional summary row of count and price above the continue button.
 */
@Composable
fun ProductListBottomActionButtons(
    modifier: Modifier = Modifier,
    countSelectionText: String,
    totalPriceWithUnit: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    continueButtonText: String,
    onNextClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Inside the Column this is the column-scoped variant, so the row fades and expands
        // vertically when the count text becomes non-empty, and shrinks away when it becomes
        // empty.
        AnimatedVisibility(countSelectionText.isNotEmpty()) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 0.5 and 1 split the row's width one third to the count and two thirds to
                // the price; on a 300 dp wide row that is 100 dp and 200 dp.
                Body1(
                    countSelectionText,
                    Modifier.weight(0.5f),
                    AppTheme.colors.textPrimary,
                )
                // The price is still being calculated while it is empty
                if (totalPriceWithUnit.isEmpty()) {
                    // The loading dots take the price's slot and are aligned to its end, so they
                    // appear where the price will.
                    LoadingIndicatorDots(
                        Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End,
                    )
                } else {
                    Subtitle2(
                        totalPriceWithUnit,
                        Modifier.weight(1f),
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
        // Clicks run onNextClick in a coroutine of this bar's own scope, which is created once
        // with the bar.
        MyStarPrimaryButton(
            continueButtonText,
            modifier.fillMaxWidth(),
            isEnabled,
            isLoading,
        ) { coroutineScope.launch { onNextClick() } }
    }
}

/**
 * Fade only, with no size change, so the constrained layout keeps its space while the content
 * fades; by default it takes 100 ms with linear easing, and the content is removed once the
 * fade-out ends.
 */
@Composable
fun SectionFadeAnimation(
    visible: Boolean,
    modifier: Modifier = Modifier,
    duration: Int = 100,
    easing: Easing = LinearEasing,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = duration,
                easing = easing,
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = duration,
                easing = easing,
            )
        ),
        content = {
            content()
        }
    )
}

/**
 * Renders ProductsContent once per state from the parameter provider, with a preview dealer and
 * no-op callbacks, so each state branch can be seen without a view model.
 */
@MyStarPreview
@Composable
fun ProductListScreenPreview(
    @PreviewParameter(ProductListScreenParameterProvider::class)
    state: ProductListState
) = AppTheme {
    ProductsContent(
        dealer = DealerPreviewUtils.dealerPreview,
        state = state,
        changePreferredDealer = {},
        onServiceClick = {},
        onSelectCard = {},
        onItemCommentUpdated = { _, _ -> },
        onNextClick = {},
        onSnackbarDismissed = {},
        clearDialog = {},
        clearAdditionalItemsModal = {},
        onRetry = {},
        onServiceSelected = { _, _ -> },
    )
}
