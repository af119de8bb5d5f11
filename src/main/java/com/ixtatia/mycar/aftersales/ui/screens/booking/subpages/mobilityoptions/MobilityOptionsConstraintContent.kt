/*
 * Lays out three children in a ConstraintLayout: the mobility option list, an inner-shadow strip
 * and a bottom action bar. Every callback and text value passes straight through to the list or
 * the bar, and no state is held here. The bar is pinned to the bottom and sized by its content,
 * and both the list and the shadow end at the bar's top edge.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.DialogContent

@Composable
internal fun ConstraintLayoutScope.MobilityOptionsConstraintContent(
    mobilityOptionItems: List<MobilityOptionItem>,
    dialogContent: DialogContent,
    onMobilityOptionSelected: (MobilityOption) -> Unit,
    onMobilityOptionClick: (MobilityOption) -> Unit,
    clearDialog: () -> Unit,
    onClickDeliverAddressToggle: (String, Boolean) -> Unit,
    onPickupAddressChange: (String) -> Unit,
    onDeliveryAddressChange: (String) -> Unit,
    cta: MobilityOptionContentCta,
    countSelectionText: String,
    totalPriceWithUnit: String,
    onContinueButtonClick: () -> Unit
) {
    // There is one reference per child, and each is bound to exactly one constrainAs below.
    val (mobilityOptionList, boxInnerShadow, continueButtonConstraintLayout) = createRefs()
    MobilityOptionsList(
        modifier = Modifier
            .constrainAs(mobilityOptionList) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // Ending at the bar's top keeps the last list rows from sitting under the buttons.
                bottom.linkTo(continueButtonConstraintLayout.top)
                width = Dimension.fillToConstraints
                // With fill height the list takes whatever space the bar leaves, e.g. an 800 px
                // parent minus a 120 px bar leaves 680 px.
                height = Dimension.fillToConstraints
            },
        list = mobilityOptionItems,
        content = dialogContent,
        onMobilityOptionSelected = onMobilityOptionSelected,
        onMobilityOptionClick = onMobilityOptionClick,
        clearDialog = clearDialog,
        onClickDeliverAddressToggle = onClickDeliverAddressToggle,
        onPickupAddressChange = onPickupAddressChange,
        onDeliveryAddressChange = onDeliveryAddressChange
    )
    BoxInnerShadow(
        modifier = Modifier
            .constrainAs(boxInnerShadow) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The shadow shares the list's bottom anchor, so it overlaps the list's lower edge
                // and, being composed later, draws on top of it.
                bottom.linkTo(continueButtonConstraintLayout.top)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
    )
    MobilityOptionsBottomActionButtons(
        modifier = Modifier.constrainAs(continueButtonConstraintLayout) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            // Wrap height lets the bar's own content set its size, which in turn fixes how much
            // room the list gets.
            height = Dimension.wrapContent
        },
        cta = cta,
        countSelectionText = countSelectionText,
        totalPriceWithUnit = totalPriceWithUnit,
        onContinueButtonClick = onContinueButtonClick,
    )
}
