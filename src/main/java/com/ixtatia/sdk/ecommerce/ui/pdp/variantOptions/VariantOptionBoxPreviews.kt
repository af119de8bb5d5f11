/*
 * Builds Compose previews of VariantOptionsBox from hard-coded mock text, price and button states.
 * Two previews each set up one fixed state. The other cases go through
 * VariantOptionsBoxPreviewState, a plain holder of the values a preview varies.
 * previewOptionsBoxStates lists those holders in a fixed order. The first
 * VariantOptionsBoxPreviewBase overload unpacks one holder into the second, which picks the mock
 * price, wraps everything in VariantBoxState.VariantOption and renders it inside EcomPreview.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceAndRuntimeState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxCartButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxOrderButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxTextState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

/**
 * Shows an option whose status is an acquired subscription with no cancellation triggered, with
 * the border flag set and both the order and cart buttons hidden.
 */
@Composable
public fun VariantOptionsBoxAcquiredNotActivatedPreview(): Unit = EcomPreview {
    val textState = VariantBoxTextState(
        variantOptionName = "Connectivity Package",
        priceAndRuntimeState = PriceAndRuntimeState.mock,
        statusTextState = VariantStatusTextState.AcquiredSubscription(hasTriggeredCancellation = false),
    )
    // Uses the same VariantOption form that the base preview builds, passing 0 and true
    // positionally.
    VariantOptionsBox(
        VariantBoxState.VariantOption(
            0,
            true,
            varianBoxTextState = textState,
            orderButtonState = VariantBoxOrderButtonState.Gone,
            cartButtonState = VariantBoxCartButtonState.Gone,
        )
    )
}

/**
 * Shows the variant-with-parent-product form of the box. It takes the text state plus a parent
 * status message and an INFO text style instead of border and button states.
 */
@Composable
public fun VariantOptionsBoxEPPPreview(): Unit = EcomPreview {
    val textState = VariantBoxTextState(
        variantOptionName = "Connectivity Package",
        priceAndRuntimeState = PriceAndRuntimeState.mock,
        statusTextState = VariantStatusTextState.AcquiredSubscription(hasTriggeredCancellation = false),
    )
    VariantOptionsBox(
        VariantBoxState.VariantWithParentProduct(
            textState = textState,
            parentProductStatusText = "Feature will be updated with the subscribed feature",
            parentProductStatusTextStyle = VariantBoxParentProductStatusTextStyle.INFO
        )
    )
}

/**
 * Holds one preview case. Its defaults (not discounted, order and cart buttons Gone) match the
 * defaults of the second VariantOptionsBoxPreviewBase overload, so a case only names what differs
 * from them.
 */
public data class VariantOptionsBoxPreviewState(
    val isBorderActive: Boolean,
    val isDiscounted: Boolean = false,
    val variantStatusTextState: VariantStatusTextState,
    val orderButtonState: VariantBoxOrderButtonState = VariantBoxOrderButtonState.Gone,
    val cartButtonState: VariantBoxCartButtonState = VariantBoxCartButtonState.Gone,
)

/**
 * Because this is a getter, it builds new button states and a new sequence on every read.
 * sequenceOf holds a fixed list of 16 cases, which are consumed in the order written.
 */
public val previewOptionsBoxStates: Sequence<VariantOptionsBoxPreviewState>
    get() {
        /**
         * One Order state is shared by every case that shows an order button with
         * hasTriggeredOrder false. Its onOrder lambda does nothing, so tapping the button in a
         * preview has no effect.
         */
        val order = VariantBoxOrderButtonState.Order(btnText = "Order now", hasTriggeredOrder = false, onOrder = {})
        /**
         * cartButton and secondCartButton are built from the same drawable and the same arguments.
         * The running-out case with a cart uses secondCartButton, and the two "can order & add to
         * cart" cases use one each.
         */
        val cartButton = VariantBoxCartButtonState.Visible(R.drawable.add_to_cart, false, onAddToCart = {})
        val secondCartButton = VariantBoxCartButtonState.Visible(R.drawable.add_to_cart, false, onAddToCart = {})
        /**
         * Only the first OtherOptionActive case turns the border flag off. The "not active option"
         * case uses an Order with hasTriggeredOrder true, and the last case passes a list of three
         * strings without a hasTriggeredCancellation argument.
         */
        return sequenceOf(

            // active option
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.AcquiredSubscription(hasTriggeredCancellation = false),
            ),
            // active option (cancelled)
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.CancelledSubscription(validUntilString = "01.01.2014", hasTriggeredCancellation = false),
            ),
            // active trial option
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.TrialInProgress(hasTriggeredCancellation = false),
            ),
            // acquired unlimited
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.AcquiredUnlimited(hasTriggeredCancellation = false),
            ),
            // acquired limited
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.AcquiredLimited(validUntilString = "01.01.2024", hasTriggeredCancellation = false),
            ),
            // running out
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.RunningOut(daysLeftString = "21", hasTriggeredCancellation = false),
            ),
            // running out with order
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.RunningOut(daysLeftString = "21", hasTriggeredCancellation = false),
                orderButtonState = order,
            ),
            // running out with order & add to cart
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.RunningOut(daysLeftString = "21", hasTriggeredCancellation = false),
                orderButtonState = order,
                cartButtonState = secondCartButton,
            ),
            // other option active
            VariantOptionsBoxPreviewState(
                isBorderActive = false,
                variantStatusTextState = VariantStatusTextState.OtherOptionActive(hasTriggeredCancellation = false),
            ),
            // other option active, can order
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.OtherOptionActive(hasTriggeredCancellation = false),
                orderButtonState = order,
            ),
            // other option active, can order with discount
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                isDiscounted = true,
                variantStatusTextState = VariantStatusTextState.OtherOptionActive(hasTriggeredCancellation = false),
                orderButtonState = order,
            ),
            // other option active, can order & add to cart
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.OtherOptionActive(hasTriggeredCancellation = false),
                orderButtonState = order,
                cartButtonState = cartButton,
            ),
            // other option active, can order & add to cart
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.OtherOptionActive(hasTriggeredCancellation = false),
                orderButtonState = order,
                cartButtonState = secondCartButton,
            ),
            // not active option
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.Empty(hasTriggeredCancellation = false),
                orderButtonState = VariantBoxOrderButtonState.Order(btnText = "Order now", hasTriggeredOrder = true, onOrder = {}),
            ),
            // valid until
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.AcquiredLimited(validUntilString = "01.01.1970", hasTriggeredCancellation = false),
            ),
            // not purchasable, conflicting subscriptions
            VariantOptionsBoxPreviewState(
                isBorderActive = true,
                variantStatusTextState = VariantStatusTextState.NotPurchasableConflictingSubscriptions(listOf("700", "701", "702")),
            ),
        )
    }

/**
 * Unpacks one preview holder field by field into the overload below, so a sequence element can
 * feed a parameterized preview directly.
 */
@Composable
public fun VariantOptionsBoxPreviewBase(variantOptionsBoxPreviewState: VariantOptionsBoxPreviewState) {
    VariantOptionsBoxPreviewBase(
        isBorderActive = variantOptionsBoxPreviewState.isBorderActive,
        isDiscounted = variantOptionsBoxPreviewState.isDiscounted,
        variantStatusTextState = variantOptionsBoxPreviewState.variantStatusTextState,
        orderButtonState = variantOptionsBoxPreviewState.orderButtonState,
        cartButtonState = variantOptionsBoxPreviewState.cartButtonState,
    )
}

/**
 * Renders one case of the box. The status state comes from the caller, while the option name is
 * always the mock "Connectivity Package".
 */
@Composable
public fun VariantOptionsBoxPreviewBase(
    isBorderActive: Boolean,
    isDiscounted: Boolean = false,
    variantStatusTextState: VariantStatusTextState,
    orderButtonState: VariantBoxOrderButtonState = VariantBoxOrderButtonState.Gone,
    cartButtonState: VariantBoxCartButtonState = VariantBoxCartButtonState.Gone,
) {
    // isDiscounted only selects the price mock. True picks PriceAndRuntimeState.mockDiscount, and
    // false picks PriceAndRuntimeState.mock.
    val priceAndRuntimeState = if (isDiscounted) PriceAndRuntimeState.mockDiscount else PriceAndRuntimeState.mock
    // The price is chosen before EcomPreview is called, and the text state is built inside its
    // content lambda.
    EcomPreview {
        val textState = VariantBoxTextState(
            variantOptionName = "Connectivity Package",
            priceAndRuntimeState = priceAndRuntimeState,
            statusTextState = variantStatusTextState,
        )
        // The second positional argument receives isBorderActive, so a case with isBorderActive =
        // false draws the box with that flag off. The first argument stays 0 for every case.
        VariantOptionsBox(
            VariantBoxState.VariantOption(
                0,
                isBorderActive,
                varianBoxTextState = textState,
                orderButtonState = orderButtonState,
                cartButtonState = cartButtonState,
            )
        )
    }
}
