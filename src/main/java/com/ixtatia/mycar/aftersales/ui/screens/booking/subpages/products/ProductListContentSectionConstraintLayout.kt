/*
 * Lays out the product-selection content in a ConstraintLayout, with the product list above a Next
 * container and an action bar and optional snackbar stacked just over that container. The list's
 * constraint changes with keyboard visibility. While the keyboard is not CLOSED, the three bottom
 * sections fade out. State fields feed the list and snackbar, and user actions pass straight
 * through as callbacks.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.mycar.screen.utils.KeyboardVisibility
import com.ixtatia.mycar.screen.utils.rememberKeyboardVisibility
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Every callback is forwarded unchanged to ProductList, the snackbar content or the Next content.
 */
@Composable
private fun ProductListContentSectionConstraintLayout(
    state: ProductListState.Content,
    dealer: VehicleDealer,
    modifier: Modifier,
    changePreferredDealer: () -> Unit,
    onServiceClick: (String) -> Unit,
    onSelectCard: (SelectableCardModel) -> Unit,
    onItemCommentUpdated: (String, String) -> Unit,
    clearDialog: () -> Unit,
    clearAdditionalItemsModal: () -> Unit,
    onServiceSelected: (productId: String, selected: Boolean) -> Unit,
    onSnackbarDismissed: () -> Unit,
    onNextClick: () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        // The action bar's and snackbar's bottoms, and the list's bottom when the keyboard is
        // closed, all link to ctaContainer's top, so moving that container moves all three.
        val (productList, ctaContainer, ctaTopSection, snackBar) = createRefs()
        // The scope is tied to this composition and handed to the Next content.
        val coroutineScope = rememberCoroutineScope()
        val keyboardVisibility = rememberKeyboardVisibility()
        ProductList(
            modifier = Modifier.constrainAs(
                ref = productList,
                constrainBlock = remember(keyboardVisibility, ctaContainer) {
                    ProductListContentSectionKeyboardConstraint(
                        ctaContainer = ctaContainer,
                        keyboardVisibility = keyboardVisibility
                    )
                }
            ),
            items = state.items,
            dealer = dealer,
            readMoreBottomSheetContent = state.readMoreBottomSheetContent,
            errorDialogContent = state.errorDialogContent,
            additionalItemsModalContent = state.additionalItemsModalContent,
            changePreferredDealer = changePreferredDealer,
            onServiceClick = onServiceClick,
            onSelectCard = onSelectCard,
            onItemCommentUpdated = onItemCommentUpdated,
            clearDialog = clearDialog,
            clearAdditionalItemsModal = clearAdditionalItemsModal,
            onServiceSelected = onServiceSelected
        )
        // Shown only while the keyboard is CLOSED, matching the list, which stops anchoring to the
        // CTA container when the keyboard is OPEN.
        SectionFadeAnimation(
            visible = keyboardVisibility.value == KeyboardVisibility.CLOSED,
            modifier = Modifier.constrainAs(
                ctaTopSection,
                remember(ctaContainer) {
                    ProductListContentSectionCtaConstraint(ctaContainer = ctaContainer)
                }
            ),
            content = {
                ProductListActionBar()
            }
        )
        // Composed only when showSnackbarInfo is non-null, and that string is the message. It is
        // declared after the action bar and anchored to the same edge, so it draws over it.
        state.showSnackbarInfo?.let {
            SectionFadeAnimation(
                visible = keyboardVisibility.value == KeyboardVisibility.CLOSED,
                modifier = Modifier.constrainAs(
                    ref = snackBar,
                    constrainBlock = remember(ctaContainer) {
                        ProductListContentSectionSnackbarConstraint(ctaContainer = ctaContainer)
                    }
                ),
                content = {
                    ProductListContentSectionSnackbarContent(
                        message = it,
                        onSnackbarDismissed = onSnackbarDismissed
                    )
                }
            )
        }
        // Declared last although earlier children reference it; ConstraintLayout resolves
        // references regardless of declaration order.
        SectionFadeAnimation(
            visible = keyboardVisibility.value == KeyboardVisibility.CLOSED,
            modifier = Modifier.constrainAs(
                ref = ctaContainer,
                constrainBlock = remember { ProductListContentSectionEmptyConstraint }
            ),
            content = {
                ProductListContentSectionNextContent(
                    state = state,
                    coroutineScope = coroutineScope,
                    onNextClick = onNextClick,
                )
            }
        )
    }
}
