package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.mapper.toNetworkObject
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceOptionalAction
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceFormatter
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.network.models.booking.toReservationUpdate
import com.ixtatia.mycar.aftersales.data.utils.AftersalesDealerNotSuitableError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesReservationNotFoundError
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesBookingOptionalItemsEnabled
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingProductsEcommerceEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingProductsEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingScreenViewEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.getDescriptionWithIncludedActions
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "ProductViewModel"

@Suppress("TooManyFunctions", "TooGenericExceptionCaught", "LongParameterList")
internal class ProductViewModel(
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val viewMapper: ProductViewMapper,
    private val bookingPriceFormatter: BookingPriceFormatter,
    private val reservationManager: ReservationManager,
    featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * This is read once at construction, so a change of the feature flag applies only to a new
     * ViewModel.
     */
    private val canShowOptionalItems =
        featureVisibilityChecker.isAftersalesBookingOptionalItemsEnabled()

    private var calculateServicesPriceJob: Job? = null

    private var loadServicesJob: Job? = null

    /**
     * The entry point only affects category sorting, so it must be set before loadServices to take
     * effect.
     */
    var mutableOabEntryPoint by mutableStateOf(OabEntryPoint.UNKNOWN)
        private set

    /**
     * Compose state, so every assignment of a new state object triggers recomposition of readers.
     */
    private var mutableState: ProductListState by mutableStateOf(value = ProductListState.Loading)

    /**
     * Returns the selected products from the current state.
     *
     * This property filters the state items to include only those of type [Product.ProductItem]
     * and checks if an item is selected.
     *
     * @return A list of [ProductSelected] for the selected products.
     */
    private val selectedProducts: List<ProductSelected>
        get() = mutableState.stateItems
            .asSequence()
            .filterIsInstance<Product.ProductItem>()
            .filter { it.isSelected }
            .map {
                // This is recomputed on every read from the current items. Headers and unselected
                // items are skipped.
                ProductSelected(
                    service = it.service,
                    comment = it.comment,
                    formattedPrice = it.price
                )
            }
            .toList()

    val state: ProductListState
        get() = mutableState

    /**
     * Retrieves the current reservation ID value from the [reservationManager].
     *
     * This property provides access to the ID of the current reservation, which is used to
     * manage and retrieve reservation-specific data within the AftersalesBooking context.
     */
    private val reservationIdValue: String?
        get() = reservationManager.reservationId

    /**
     * Tracking runs only if this ViewModel is registered as an observer of the screen lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        BookingScreenViewEvent.ProductsScreenView().trackEvent()
    }

    /**
     * Cancels both jobs and drops their references when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelServicesLoad()
        cancelServicePriceCalculation()
    }

    /**
     * Sets the OAB entry point.
     *
     * @param oabEntryPoint The [OabEntryPoint] to set.
     */
    fun setOabEntryPoint(oabEntryPoint: OabEntryPoint) {
        mutableOabEntryPoint = oabEntryPoint
    }

    /**
     * Loads services for product selection.
     *
     * This method fetches services using the current reservation ID and updates the UI state.
     *
     * The function performs the following actions:
     * 1. Cancels any ongoing services load and price calculation.
     * 2. Retrieves the reservation ID.
     * 3. If the reservation ID is `null`, logs an error and sets the state to
     * [ProductListState.Error].
     * 4. If the reservation ID is available:
     *  - Retrieves the previous content state (if any).
     *  - Sets the state to [ProductListState.Loading].
     *  - Launches a coroutine to fetch and map the products.
     */
    fun loadServices() {
        // Both jobs are cancelled so that a result from an earlier load or price request cannot
        // overwrite the new state.
        cancelServicesLoad()
        cancelServicePriceCalculation()

        // The id is read once, so the coroutine uses the same id that passed the null check.
        val reservationId = reservationIdValue

        if (reservationId == null) {
            MyStarLogger.e(
                message = "services will not be fetched, since reservation id is null",
                tag = TAG
            )
            mutableState = ProductListState.Error
            return
        }

        // The previous Content must be captured before the state is set to Loading, because the
        // cast would fail afterwards. Selections and comments would then be lost on reload.
        val prevState = mutableState as? ProductListState.Content
        mutableState = ProductListState.Loading

        // The job is kept so that a later load or onCleared can cancel it.
        loadServicesJob = viewModelScope.launch(backgroundDispatcher) {
            loadServices(reservationId = reservationId, prevState = prevState)
        }
    }

    /**
     * Retries the service fetching process if the current state is an error.
     * Triggers the [BookingProductsEvent.ProductsErrorOrEmptyScreenButtonEvent] event to track the
     * retry action before calling [loadServices] to attempt the fetch again.
     *
     * This function should be called when an error occurs during service fetching and the user
     * explicitly chooses to retry.
     */
    fun onRetry() {
        // Retry tracking fires only from the Error state, but the reload always runs.
        if (mutableState is ProductListState.Error) {
            val buttonName = viewMapper.getRetryButtonTitle()
            BookingProductsEvent.ProductsErrorOrEmptyScreenButtonEvent(
                text = "technical_error.retry",
                textLocal = buttonName,
                action = "retry"
            ).trackEvent()
        }
        loadServices()
    }

    /**
     * Updates the comment for a specific booking item.
     *
     * This method takes an `objectId` and a `comment` as input, and updates the state
     * to reflect the new comment for the item with the matching `objectId`. It uses
     * `updateItemComment` to create a new list of booking items
     * where the comment of the specified item has been updated. The comment is trimmed of
     * leading and trailing whitespace before being set.
     *
     * If the current state is not of type [ProductListState.Content], the comment is not updated.
     *
     * @param objectId The ID of the booking item whose comment needs to be updated.
     * @param comment The new comment to set for the booking item.
     */
    fun onItemCommentUpdated(objectId: String, comment: String) {
        val currentContent = updateItemComment(mutableState, objectId, comment) ?: return
        // Continue needs at least one selected item and no selected mandatory item without a
        // comment. A comment change never recalculates the price.
        val selectedItemsCount = currentContent.items.countSelectedItems()
        val hasUncommentedMandatoryItems = currentContent.items.hasMissingMandatoryComments()
        mutableState = currentContent.copy(
            isContinueButtonEnabled = selectedItemsCount > 0 && !hasUncommentedMandatoryItems,
            continueButtonText = viewMapper.getContinueButtonText(
                countSelection = selectedItemsCount,
                isMandatoryCommentMissing = hasUncommentedMandatoryItems
            )
        )
    }

    /**
     * Toggles the selection state of a product and updates the UI state accordingly.
     *
     * This method performs the following actions:
     * 1. Retrieves the current product list and finds the product with the given `productId`.
     * 2. Checks if the product is already selected or if it has optional actions available.
     *  - If the product has optional actions and hasn't been added to the cart yet,
     *    it opens a modal sheet to select optional actions.
     * 3. Toggles the product's selection state.
     * 4. Evaluates the compatibility of the product with other selected items.
     *  - If compatible, enables continue button.
     *  - If not compatible, disables continue button and shows a snackbar message.
     * 5. Calculates the total price.
     * 6. Updates the UI state with the new product list, selected items description,
     * continue button state, snackbar message, and total price.
     *
     * @param productId The ID of the product to toggle selection for.
     */
    fun toggleSelection(productId: String) {
        val currentState = mutableState as? ProductListState.Content ?: return
        // An unknown id or a non-Content state leaves everything unchanged.
        val product = currentState.items.findProductById(productId) ?: return
        // The first tap on an unselected product with optional actions opens the modal and selects
        // nothing. The selection is completed later through onServiceSelected with the chosen ids.
        // When the flag is off, the product is toggled directly.
        if (!product.isSelected && product.service.actions.optionalActions.isNotEmpty() && canShowOptionalItems) {
            mutableState = currentState.copy(
                additionalItemsModalContent = AdditionalItemsModalContent(
                    service = product.service,
                    price = product.price.orEmpty(),
                    optionalActions = product.optionalActions
                )
            )
            return
        }
        // Every optional action id is passed, so the toggled item keeps all of its optional
        // actions marked selected. With the flag off this list is empty, because optional actions
        // are never built.
        val selectedOptionalProducts = product.optionalActions.map { it.id }
        toggleProductSelection(
            currentState = currentState,
            product = product,
            selectedOptionalProducts = selectedOptionalProducts
        )
    }

    private fun toggleProductSelection(
        currentState: ProductListState.Content,
        product: Product.ProductItem,
        selectedOptionalProducts: List<String>
    ) {
        // The second value is true when this product's own incompatible list names an already
        // selected product.
        val (snackBarMessage, shouldShowPrice) = getIncompatibleServiceMessage(product)
        // If either side of a conflict is flagged, the items are left unchanged and only the
        // snackbar message is set.
        val updatedItems = if (product.isIncompatible || shouldShowPrice) {
            currentState.items
        } else {
            currentState.items.toggleProductSelection(
                productId = product.service.id,
                selectedOptionalProducts = selectedOptionalProducts
            ).updateIncompatibleServices()
        }
        val selectedItemsCount = updatedItems.countSelectedItems()
        val hasUncommentedMandatoryItems = updatedItems.hasMissingMandatoryComments()
        // This compares list contents, not references. An unchanged list keeps Continue disabled.
        val isItemsListChanged = currentState.items != updatedItems
        val isContinueEnabled = selectedItemsCount > 0 && !hasUncommentedMandatoryItems && isItemsListChanged

        val contentState = ProductListState.Content(
            items = updatedItems,
            countSelectionText = viewMapper.getSelectedItemsDescription(selectedItemsCount),
            isContinueButtonEnabled = isContinueEnabled,
            continueButtonText = viewMapper.getContinueButtonText(
                countSelection = selectedItemsCount,
                isMandatoryCommentMissing = hasUncommentedMandatoryItems
            ),
            showSnackbarInfo = snackBarMessage
        )
        // A changed list is published first, and the price job then writes the total and the
        // Continue state on top of it.
        if (isItemsListChanged) {
            mutableState = contentState
            calculateServicesPrice(state = contentState)
            return
        } else if (!snackBarMessage.isNullOrEmpty()) {
            // The new Content carries no total, so the previous total is copied to keep the price
            // visible while only a snackbar is shown.
            mutableState = contentState.copy(totalPriceWithUnit = currentState.totalPriceWithUnit)
            return
        }
        mutableState = contentState
    }

    /**
     * Called when the Snackbar is dismissed. Clears the snackbar message from the UI state.
     *
     * This function should be called when the snackbar is dismissed to remove the message content from the UI,
     * preventing it from showing again on recompositions.
     */
    fun onSnackbarDismissed() {
        val currentState = mutableState as? ProductListState.Content ?: return
        mutableState = currentState.copy(showSnackbarInfo = null)
    }

    /**
     * Handles the click event for a booking service by displaying a detailed dialog with its included actions.
     * Additionally, triggers e-commerce tracking events for analytics.
     *
     * This function is designed to:
     * 1. Update the UI state with the appropriate dialog content.
     * 2. Track relevant events using predefined event trackers ([BookingProductsEcommerceEvent] and [BookingProductsEvent]).
     * 3. Provide a detailed dialog with included actions if available.
     *
     * @param bookingService The [Service] object representing the booking service that was clicked.
     *                       Contains details about the service, its category, and optional actions.
     *
     * @see [ProductListState.Content]
     * @see [DialogContent]
     * @see [BookingProductsEcommerceEvent]
     * @see [BookingProductsEvent]
     */
    fun onServiceClick(bookingService: Service) {
        val currentState = mutableState as? ProductListState.Content ?: return
        // Both the list and the index count product items only. The index is -1 if the id is not
        // found.
        val clickedService = currentState.items
            .filterIsInstance<Product.ProductItem>().filter {
                it.service.id == bookingService.id
            }
        val clickedServiceIndex =
            currentState.items.filterIsInstance<Product.ProductItem>()
                .indexOfFirst { it.service.id == bookingService.id }
        BookingProductsEcommerceEvent.ProductsShowMoreItemListEvent(
            items = clickedService,
            index = clickedServiceIndex
        ).trackEvent()
        mutableState = currentState.copy(
            errorDialogContent = DialogContent(
                title = bookingService.title,
                description = bookingService.getDescriptionWithIncludedActions(),
                primaryButtonText = viewMapper.getServiceDescriptionButtonText(),
                primaryButtonCallback = {
                    BookingProductsEvent.ProductsDetailsCloseButtonEvent(
                        title = bookingService.title,
                        buttonTextLocal = viewMapper.getServiceDescriptionButtonText()
                    ).trackEvent()
                    clearDialog()
                }
            )
        )
        BookingProductsEcommerceEvent.ProductsViewItemDetailEvent(
            items = clickedService,
            index = clickedServiceIndex
        ).trackEvent()
    }

    /**
     * Handles the selection or deselection of a service.
     *
     * This method is called when the user selects or deselects a service in the UI.
     * It retrieves the service ID from the selected item and toggles its selection state
     * using the `toggleProductSelection` method.
     *
     * @param productId The ID of the product that was selected or deselected.
     */
    fun onServiceSelected(productId: String, productOptionalActions: List<String>) {
        val currentState = mutableState as? ProductListState.Content ?: return
        val product = currentState.items.findProductById(productId) ?: return
        toggleProductSelection(
            currentState = currentState,
            product = product,
            selectedOptionalProducts = productOptionalActions
        )
    }

    /**
     * Clears the dialog contents from the UI state.
     */
    fun clearDialog() {
        val currentState = mutableState as? ProductListState.Content ?: return
        // This clears both the info dialog and the patch error dialog.
        mutableState = currentState.copy(errorDialogContent = null)
    }

    /**
     * Clears the additional items modal content from the UI state.
     * This method is called when the user closes the additional items modal.
     */
    fun clearAdditionalItemsModal() {
        val currentState = mutableState as? ProductListState.Content ?: return
        mutableState = currentState.copy(additionalItemsModalContent = null)
    }

    /**
     * Handles the "Next" button click in the product selection screen.
     *
     * This function is called when the user clicks the "Next" button to proceed with the selected products.
     * It updates the UI state to reflect the processing, patches the reservation with the selected products
     * and then executes the provided `onNextClick` callback with the list of selected products.
     * If patching fails, an error dialog is shown instead.
     *
     * @param onNextClick A callback function to be invoked with the list of selected products.
     *                    This function will be executed after the UI state is updated.
     */
    fun onNextButtonClick(onNextClick: (List<ProductSelected>) -> Unit) = viewModelScope.launch {
        val currentState = mutableState as? ProductListState.Content ?: return@launch
        // This is tracked with the button text before the text is blanked for loading.
        BookingProductsEvent.ProductsContinueButtonClick(currentState.continueButtonText).trackEvent()
        // While the patch runs, Continue is disabled, its text is blank and the loader is shown.
        mutableState = currentState.copy(
            isContinueButtonEnabled = false,
            continueButtonText = "",
            showContinueButtonLoading = true
        )
        val products = mutableState.stateItems
            .filterIsInstance<Product.ProductItem>()

        // Only selected product items are sent in the patch.
        reservationManager.patchReservation(products.filter { it.isSelected }.toReservationUpdate())
            .onSuccess {
                // The pre-loading state is restored with Continue enabled again before navigating.
                mutableState = currentState.copy(
                    isContinueButtonEnabled = true,
                    continueButtonText = viewMapper.getContinueButtonText(
                        countSelection = products.countSelectedItems(),
                        isMandatoryCommentMissing = products.hasMissingMandatoryComments()
                    ),
                    showContinueButtonLoading = false,
                    errorDialogContent = null
                )
                // selectedProducts is rebuilt from the restored state's items.
                onNextClick(selectedProducts)
            }
            .onFailure {
                // On failure the selection is kept and an error dialog is shown through
                // errorDialogContent, which clearDialog removes.
                handlePatchingServicesErrorState(currentState = currentState)
            }
    }

    /**
     * Handles the error state when patching services fails.
     * Updates the UI state to reflect the error, including a dialog for user action and button text.
     *
     * @param currentState The current [ProductListState.Content] of the UI.
     */
    private fun handlePatchingServicesErrorState(currentState: ProductListState.Content) {
        // These are the same items as currentState, because the loading copy changed only button
        // and loading fields.
        val products = mutableState.stateItems
            .filterIsInstance<Product.ProductItem>()
            val selectedItemsCount = products.countSelectedItems()
            val hasUncommentedMandatoryItems = products.hasMissingMandatoryComments()
            val dialogContent = DialogContent(
                title = viewMapper.getServicePatchErrorTitle(),
                description = viewMapper.getServicePatchErrorDescription(),
                primaryButtonText = viewMapper.getServicePatchErrorButtonText(),
                primaryButtonCallback = ::clearDialog
            )
            mutableState = currentState.copy(
                isContinueButtonEnabled = true,
                continueButtonText = viewMapper.getContinueButtonText(
                    countSelection = selectedItemsCount,
                    isMandatoryCommentMissing = hasUncommentedMandatoryItems
                ),
                showContinueButtonLoading = false,
                errorDialogContent = dialogContent
            )
    }

    private fun cancelServicesLoad() {
        loadServicesJob?.cancel()
        loadServicesJob = null
    }

    private fun cancelServicePriceCalculation() {
        calculateServicesPriceJob?.cancel()
        calculateServicesPriceJob = null
    }

    private fun updateItemComment(
        current: ProductListState,
        itemId: String,
        comment: String
    ): ProductListState.Content? {
        val currentContent = current as? ProductListState.Content ?: return null
        val updatedItems = currentContent.items.map {
            if (it is Product.ProductItem && it.service.id == itemId) {
                // Whitespace-only input is stored as null, so it counts as a missing mandatory
                // comment. For example, "  " becomes null and " oil " becomes "oil".
                it.copy(comment = comment.trim().takeIf { text -> text.isNotBlank() })
            } else {
                it
            }
        }
        return currentContent.copy(items = updatedItems)
    }

    private suspend fun loadServices(
        reservationId: String,
        prevState: ProductListState.Content?
    ) {
        val loadServicesResult = aftersalesBookingRepository.getServices(
            reservationId = reservationId
        )
        when (loadServicesResult) {
            is MBResult.Error -> {
                MyStarLogger.e(
                    message = "Failure fetching services for reservation: $reservationId",
                    tag = TAG,
                    throwable = loadServicesResult.exception
                )
                // An unsuitable dealer is shown as the Empty state, the same as an empty services
                // list. Every other failure shows Error.
                when (loadServicesResult.exception) {
                    is AftersalesDealerNotSuitableError -> {
                        BookingProductsEvent.ProductsErrorOrEmptyScreenEvent(
                            text = "no_service_options"
                        ).trackEvent()
                        mutableState = ProductListState.Empty
                    }

                    is AftersalesReservationNotFoundError -> {
                        BookingProductsEvent.ProductsErrorOrEmptyScreenEvent(
                            text = "technical_error"
                        ).trackEvent()
                        // The stored reservation is cleared before Error is shown.
                        reservationManager.clear()
                        mutableState = ProductListState.Error
                    }

                    else -> {
                        BookingProductsEvent.ProductsErrorOrEmptyScreenEvent(
                            text = "technical_error"
                        ).trackEvent()
                        mutableState = ProductListState.Error
                    }
                }

            }

            is MBResult.Success -> {
                MyStarLogger.d(
                    message = "Services were fetched successfully for reservation: $reservationId",
                    tag = TAG
                )
                // The conversion also starts the price job when restored selections exist.
                mutableState = loadServicesResult.data.toViewState(prevState)
            }
        }
    }

    /**
     * Sends a request to the booking service to calculate the total price for the selected services
     * and updates the UI state with the calculated price.
     *
     * @param state The current [ProductListState.Content] containing the list of services
     * and their selection status.
     */
    private fun calculateServicesPrice(state: ProductListState.Content) {
        cancelServicePriceCalculation()
        val services = state.items
            .filterIsInstance<Product.ProductItem>()
            .filter { it.isSelected }
        // With nothing selected, no request is sent: the total is cleared and Continue is
        // disabled.
        if (services.isEmpty()) {
            mutableState = state.copy(totalPriceWithUnit = "", isContinueButtonEnabled = false)
            return
        }
        val serviceCodes = services.map { it.service.id }.toTypedArray()
        // Services without a base price are left out of the price request. serviceCodes still
        // lists them, but it is only used in log messages.
        val servicePriceArray = services.mapNotNull { productItem ->
            productItem.service.basePrice?.let {
                it.toNetworkObject()
            }
        }
        calculateServicesPriceJob = viewModelScope.launch(backgroundDispatcher) {
            when (val result = aftersalesBookingRepository.calculateTotalPrice(servicePriceArray)) {
                is MBResult.Success -> {
                    MyStarLogger.d(
                        message = "Total price was calculated successfully for reservation: ${serviceCodes.joinToString(",")}",
                        tag = TAG
                    )
                    val servicePrice = result.data
                    // Continue is re-enabled only once the price call returns, gated only by
                    // mandatory comments. The services list is non-empty here, so at least one
                    // item is selected.
                    val current = mutableState as? ProductListState.Content ?: state
                    mutableState = current.copy(
                        totalPriceWithUnit = bookingPriceFormatter.formatServicePrice(servicePrice),
                        isContinueButtonEnabled = !current.items.hasMissingMandatoryComments()
                    )
                }

                is MBResult.Error -> {
                    MyStarLogger.e(
                        message = "Failure calculating total price for products: ${serviceCodes.joinToString(",")}",
                        tag = TAG,
                        throwable = result.exception
                    )
                    // A failed price call still unblocks Continue and shows whatever the formatter
                    // returns for a null price.
                    val current = mutableState as? ProductListState.Content ?: state
                    mutableState = current.copy(
                        totalPriceWithUnit = bookingPriceFormatter.formatServicePrice(price = null),
                        isContinueButtonEnabled = !current.items.hasMissingMandatoryComments()
                    )
                }
            }
        }
    }

    /**
     * Checks if there are any mandatory booking items that are selected but do not have a comment.
     * This is important for ensuring that all required information is provided before proceeding.
     *
     * @return `true` if there are mandatory booking items with missing comments, `false` otherwise.
     */
    private fun List<Product>.hasMissingMandatoryComments(): Boolean =
        asSequence().filterIsInstance<Product.ProductItem>().any { product ->
            product.isSelected &&
                product.service.remarks == ServiceRemark.MANDATORY &&
                product.comment.isNullOrBlank()
        }

    /**
     * Checks if the product item is incompatible with other selected products.
     * If it is incompatible, returns an error message. If it is compatible, returns null.
     * @param product The product item to be checked for compatibility.
     * @return Pair containing the snackbar message (if applicable) and a boolean indicating if the product may be incompatible.
     */
    private fun getIncompatibleServiceMessage(
        product: Product.ProductItem
    ): Pair<String?, Boolean> {
        val currentItems = mutableState.stateItems
        if (product.isIncompatible) {
            val incompatibleServicesNames =
                currentItems.getIncompatibleServicesNames(product.service.id)
            val snackbarMessage =
                viewMapper.getIncompatibleServicesMessage(incompatibleServicesNames)
            return Pair(snackbarMessage, false)
        }
        // This checks the reverse direction of isIncompatible: the product itself lists an already
        // selected service.
        val selectedIncompatibleProduct = currentItems
            .filterIsInstance<Product.ProductItem>()
            .filter { it.isSelected }.firstOrNull { selectedProduct ->
                product.service.incompatibleServices.orEmpty().contains(selectedProduct.service.id)
            }
        selectedIncompatibleProduct?.let {
            val snackbarMessage = viewMapper.getIncompatibleServicesMessage(it.service.title)
            return Pair(snackbarMessage, true)

        }
        return Pair(null, false)
    }

    /**
     * Retrieves a comma-separated string of incompatible service names for a given product ID.
     *
     * This method filters a list of booking items to find all items that are marked as
     * incompatible with the specified product ID. It then extracts the titles of these incompatible
     * services and joins them into a single string.
     *
     * @param productId The ID of the product for which to retrieve incompatible service names.
     * @return A comma-separated string of incompatible service names. Returns an empty string if no
     * incompatible services are found.
     */
    private fun List<Product>.getIncompatibleServicesNames(productId: String): String {
        return filterIsInstance<Product.ProductItem>().filter {
            // This collects the titles of selected items that list productId, joined with ", ". If
            // there are none, the result is an empty string.
            it.service.incompatibleServices?.contains(productId) == true && it.isSelected
        }.joinToString(", ") { it.service.title }
    }


    private fun List<Product>.findProductById(productId: String): Product.ProductItem? {
        return filterIsInstance<Product.ProductItem>().find { it.service.id == productId }
    }

    /**
     * Converts a list of [Service] objects into a [ProductListState] object.
     *
     * This function handles the transformation of a list of services into a format suitable for
     * display in the UI. It takes into account the current product state and user preferences.
     *
     * @receiver The list of [Service] objects to be converted.
     * @param prevState The previous [ProductListState].
     * @return A [ProductListState] object representing the current state of the product list.
     */
    private fun List<Service>.toViewState(prevState: ProductListState.Content?): ProductListState {
        if (isEmpty()) {
            MyStarLogger.d(message = "fetched services list is empty", tag = TAG)
            BookingProductsEvent.ProductsErrorOrEmptyScreenEvent(
                text = "no_service_options"
            ).trackEvent()
            return ProductListState.Empty
        }
        // Selection and comment are carried over by matching service id. Optional actions are
        // rebuilt from the fetched service instead.
        val prevProducts = prevState?.items.orEmpty()
        val items = bookingServiceToProductList(prevProducts)
        val selectedItemsCount = items.countSelectedItems()
        val hasUncommentedMandatoryItems = items.hasMissingMandatoryComments()
        val contentState = ProductListState.Content(
            items = items,
            countSelectionText = viewMapper.getSelectedItemsDescription(selectedItemsCount),
            isContinueButtonEnabled = false,
            continueButtonText = viewMapper.getContinueButtonText(
                countSelection = selectedItemsCount,
                isMandatoryCommentMissing = hasUncommentedMandatoryItems
            )
        )
        if (selectedItemsCount > 0) {
            calculateServicesPrice(contentState)
        }
        BookingProductsEcommerceEvent.ProductsViewItemList(items).trackEvent()
        return contentState
    }

    /**
     * Counts the number of selected product items in the list.
     *
     * @receiver The list of [Product] to count selected items from.
     */
    private fun List<Product>.countSelectedItems() = filterIsInstance<Product.ProductItem>().count { it.isSelected }

    /**
     * Toggles the selection state of a specific product item within a list.
     *
     * This extension function iterates through the list of [Product] and finds the
     * item that matches the given service ID. If a matching item is found, it toggles its
     * `isSelected` property and updates the list. If no match is found, the list remains unchanged.
     *
     * @receiver The list of [Product] to operate on.
     * @param productId The ID of the product to toggle selection for.
     */
    private fun List<Product>.toggleProductSelection(
        productId: String,
        selectedOptionalProducts: List<String>
    ) = map { product ->
        if (product is Product.ProductItem && product.service.id == productId) {
            val newSelectedState = !product.isSelected
            // The index counts product items only, without headers, for e-commerce tracking.
            // Tracking fires inside map, once for the matched item.
            val itemAdapterIndex =
                this.filterIsInstance<Product.ProductItem>().indexOf(product)
            addOrRemoveProductFromTheCartTracking(newSelectedState, product, itemAdapterIndex)
            product.copy(isSelected = newSelectedState,
                comment = product.comment,
                optionalActions = product.optionalActions.map {
                    // An optional action is selected only if its id is in the passed list. Ids
                    // that match no action are ignored.
                    it.copy(selected = selectedOptionalProducts.contains(it.id))
                })
        } else {
            product
        }
    }

    /**
     * Updates the `isIncompatible` status of all items in the current list based on their
     * compatibility with other selected items.
     *
     * This function iterates through the list of [Product] and performs the following actions:
     * 1. Creates a list of IDs from all incompatible services associated with the currently
     * selected items.
     * 2. For each selected item, their incompatible services are gathered.
     * 3. Then, returns a new list where each item's `isIncompatible` property is updated based on
     *    whether its ID is present in the `incompatibleServicesIds` list. An item is marked as
     *    incompatible if its ID is part of the incompatible services list of any selected service.
     *
     * @receiver The list of [Product] to be updated.
     * @return A new list of [Product] with updated `isIncompatible` statuses.
     */
    private fun List<Product>.updateIncompatibleServices(): List<Product> {
        // Incompatibility is one-directional: an item is marked when any selected item lists its
        // id. For example, if A is selected and lists B, then B is marked, but A stays unmarked
        // unless another selected item lists A.
        val incompatibleServicesIds = filterIsInstance<Product.ProductItem>()
            .filter {
                it.isSelected
            }
            .flatMap {
                it.service.incompatibleServices.orEmpty()
            }
        return map { item ->
            when (item) {
                is Product.ProductItem -> item.copy(
                    isIncompatible = incompatibleServicesIds.contains(item.service.id)
                )

                else -> item
            }
        }
    }

    private fun List<Service>.bookingServiceToProductList(prevProducts: List<Product>): List<Product> =
        if (isEmpty()) {
            emptyList()
        } else {
            // groupBy keeps first-appearance order, so the sorted category order survives and each
            // header is placed directly before its services.
            this.toSortedProductList()
                .groupBy { it.category }
                .flatMap { (category, services) ->
                    listOf(
                        Product.HeaderItem(
                            category = category,
                            title = viewMapper.getCategoryName(category)
                        )
                    ) + services.map { service ->
                        val prevProduct =
                            prevProducts.asSequence().filterIsInstance<Product.ProductItem>()
                                .find { it.service.id == service.id }
                        Product.ProductItem(
                            service = service,
                            price = bookingPriceFormatter.formatService(service.basePrice),
                            isSelected = prevProduct?.isSelected ?: false,
                            comment = prevProduct?.comment,
                            optionalActions = service.actions.optionalActions.toProductOptionalActions()
                        )
                    }
                }
        }.updateIncompatibleServices()

    /**
     * Extension function that converts a list of [ServiceOptionalAction] to a list of [ProductOptionalActions].
     *
     * @return A list of [ProductOptionalActions], or an empty list if optional items cannot be shown.
     */
    private fun List<ServiceOptionalAction>.toProductOptionalActions(): List<ProductOptionalActions> {
        if (!canShowOptionalItems) {
            return emptyList()
        }
        return map { optionalProduct ->
            ProductOptionalActions(
                id = optionalProduct.id,
                title = optionalProduct.title,
                price = bookingPriceFormatter.formatService(optionalProduct.price) ?: "",
                duration = optionalProduct.duration,
                selected = optionalProduct.selected
            )
        }
    }

    /**
     * Sorts a list of [Service] objects based on a preferred category and the order
     * within each category.
     * The preferred category is derived from [mutableOabEntryPoint].
     *
     * The sorting process is done in two steps:
     * 1. **Group by Category:** The services are first grouped by their [Service.category].
     *
     * 2. **Sort by Preference and Original Order:**  The resulting categories are then sorted
     *    so that the [preferredCategory] (if present) always comes first, followed by the
     *    other categories in their declaration order.
     *    Within each category, the services are sorted by their [Service.order] in ascending order.
     * @receiver The list of [Service] to be sorted.
     * @return A flattened list of [Service] objects, sorted as described above.
     */
    private fun List<Service>.toSortedProductList(): List<Service> {
        // Categories are ordered by a comparator key in which the preferred category gets -1 and
        // every other category its enum ordinal, so the preferred one always sorts first. For
        // example, with TIRE_CHANGE, WHEELS_TIRES comes first and the rest follow in declaration
        // order. With UNKNOWN the order is plain declaration order.
        val groupedAndSortedByCategory = this
            .groupBy { it.category }
            .mapValues {
                // sortedBy is stable, so services with the same order value keep their fetched
                // order.
                it.value.sortedBy { service -> service.order }
            }
            .toSortedMap { category1, category2 ->
                compareValues(
                    if (category1 == preferredCategory(mutableOabEntryPoint)) -1 else category1.ordinal,
                    if (category2 == preferredCategory(mutableOabEntryPoint)) -1 else category2.ordinal
                )
            }
            .flatMap { it.value }
        return groupedAndSortedByCategory
    }

    /**
     * Returns the preferred [ServiceCategory] based on the OAB entry point.
     *
     * @param oabEntryPoint The OAB entry point to map.
     * @return The corresponding [ServiceCategory], or `null` if there is none.
     */
    private fun preferredCategory(oabEntryPoint: OabEntryPoint): ServiceCategory? {
        // The when is exhaustive, so every new OabEntryPoint constant needs a mapping here.
        return when (oabEntryPoint) {
            OabEntryPoint.TIRE_CHANGE -> ServiceCategory.WHEELS_TIRES
            OabEntryPoint.UNKNOWN -> null
        }
    }

    private fun addOrRemoveProductFromTheCartTracking(
        isSelected: Boolean, currentItem: Product, index: Int
    ) {
        // The event always carries a single item together with its index among product items.
        val items = listOf(currentItem)
        if (isSelected) {
            BookingProductsEcommerceEvent.ProductsAddToCartEvent(
                items = items,
                index = index
            ).trackEvent()
        } else {
            BookingProductsEcommerceEvent.ProductsRemoveFromCartEvent(
                items = items,
                index = index
            ).trackEvent()
        }
    }

    fun onChangeDealerTracking() {
        // The event differs by the current state: Error and Empty use error-screen button events,
        // and any other state uses the change dealer event.
        when (state) {
            is ProductListState.Error -> {
                BookingProductsEvent.ProductsErrorOrEmptyScreenButtonEvent(
                    text = "technical_error.switch_partner",
                    textLocal = viewMapper.getChangeDealerButtonTitle(),
                    action = "edit"
                ).trackEvent()
            }

            is ProductListState.Empty -> {
                BookingProductsEvent.ProductsErrorOrEmptyScreenButtonEvent(
                    text = "no_service_options.switch_partner",
                    textLocal = viewMapper.getChangeDealerButtonTitle(),
                    action = "edit"
                ).trackEvent()
            }

            else -> {
                BookingProductsEvent.ProductsChangeDealerButtonEvent(
                    titleLocal = viewMapper.getServicePartnerCardTitle()
                ).trackEvent()
            }
        }
    }
}
