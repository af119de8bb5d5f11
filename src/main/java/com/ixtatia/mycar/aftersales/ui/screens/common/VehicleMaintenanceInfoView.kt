/*
 * Lays out the vehicle maintenance screen inside a ConstraintLayout that the caller owns. It shows
 * a scrolling expandable list of sections with an image card at its head, an inner shadow, and a
 * bottom panel holding an optional reminder and an optional call-to-action button. The view does
 * not create its own layout, so the caller must pass the ConstraintLayoutScope. The list and the
 * shadow are both anchored to the top of the bottom panel, so the list shrinks as the panel grows.
 * A separate loading composable shows a centered spinner, and a preview wires the view with fixed
 * text.
 */
package com.ixtatia.mycar.aftersales.ui.screens.common

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.ImageCard
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarInfolineButton
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.shared.components.ExpandableList
import com.ixtatia.mycar.screen.shared.components.HeaderClickStrategy
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch

/**
 * Gap placed under the reminder infoline, and only when that infoline is shown, to separate it
 * from the CTA button.
 */
private val maintenanceServiceCardMargin = 10.dp

/**
 * Full-size placeholder that uses the same surfaceVisualArea color as the header row of the loaded
 * view.
 */
@Composable
fun VehicleMaintenanceInfoLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea),
        contentAlignment = Alignment.Center
    ) {
        MyStarLoadingSpinner()
    }
}

/**
 * Must be called from inside a ConstraintLayout content lambda with that lambda's scope. A null
 * ctaLabel hides the button entirely, and onItemClick is passed straight to the list's
 * onInfoClick.
 */
@Composable
fun VehicleMaintenanceInfoView(
    constraintLayoutScope: ConstraintLayoutScope,
    @DrawableRes topCardImage: Int,
    topCardTitle: String,
    topCardContent: String,
    sections: List<SectionData>,
    ctaLabel: String?,
    onCtaClick: (Context) -> Unit,
    showServiceReminder: Boolean = false,
    onReminderActionClick: () -> Unit = {},
    onItemClick: ((template: String, fristId: String) -> Unit)? = null
) {

    // The three references are created in the caller's scope and are used only by the constrainAs
    // blocks below.
    val (expandableListRef, boxShadowRef, bottomListRef) = constraintLayoutScope.createRefs()

    // constrainAs is a member of ConstraintLayoutScope
    with(constraintLayoutScope) {
        ExpandableList(
            modifier = Modifier.constrainAs(expandableListRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // With fillToConstraints height, this link makes the list take exactly the space
                // above the bottom panel, so its last rows are not covered by the panel.
                bottom.linkTo(bottomListRef.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            sections = sections,
            strategy = HeaderClickStrategy.TOGGLE_CLICKED,
            headerContent = {
                item {
                    // The top image card is emitted as an item through headerContent, ahead of the
                    // sections, on the same background as the loading view.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(AppTheme.colors.surfaceVisualArea)
                            .padding(AppTheme.dimensions.paddingMedium),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        ImageCard(
                            image = topCardImage,
                            title = topCardTitle,
                            content = topCardContent
                        )
                    }
                }
            },
            onInfoClick = onItemClick
        )

        // Only its bottom is constrained, to the panel's top, so with wrapContent height it
        // overlaps the lower edge of the list; it is declared after the list, so it draws above
        // it.
        BoxInnerShadow(Modifier.constrainAs(boxShadowRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomListRef.top)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        })

        // Pinned to the parent's bottom with wrapContent height, so its height follows the
        // children that render: with both reminder and CTA it is padding + infoline + 10dp +
        // button, and with neither it is padding only.
        Column(
            modifier = Modifier
                .constrainAs(bottomListRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .background(AppTheme.colors.surface1)
                .padding(AppTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (showServiceReminder) {
                MyStarInfolineButton(
                    message = stringResource(R.string.mystar_leafpage_maintenance_service_inactive_service_reminder_message),
                    buttonText = stringResource(R.string.mystar_leafpage_maintenance_service_inactive_service_reminder_action_button),
                    onClickButton = onReminderActionClick
                )
                Spacer(Modifier.height(maintenanceServiceCardMargin))
            }
            ctaLabel?.let {
                // Both values are read inside the let block, so the coroutine scope is remembered
                // only while a label exists and is recreated if ctaLabel goes from null back to
                // non-null.
                val context = LocalContext.current
                val coroutineScope = rememberCoroutineScope()
                MyStarPrimaryButton(modifier = Modifier.fillMaxWidth(),
                    text = ctaLabel,
                    onClick = {
                        coroutineScope.launch {
                            // onCtaClick is a plain function, so launching only moves the call
                            // onto the composition scope; it receives the context captured at
                            // composition.
                            onCtaClick(context)
                        }
                    })
            }
        }
    }
}


@MyStarPreview
@Composable
fun VehicleMaintenanceInfoViewPreview() {
    AppTheme {
        // The preview supplies the scope the view requires, and with no sections only the header
        // card, the reminder and the CTA appear.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            VehicleMaintenanceInfoView(
                constraintLayoutScope = this,
                topCardImage = android.R.drawable.ic_dialog_info,
                topCardTitle = "Test title",
                topCardContent = "Test content",
                showServiceReminder = true,
                sections = emptyList(),
                ctaLabel = "Test CTA",
                onCtaClick = {},
                onReminderActionClick = {}
            )
        }
    }
}
