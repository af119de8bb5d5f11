/*
 * Draws a dialog header: a centered serif title across the full width, with an optional close icon
 * pinned to the end edge and vertically centered on the title. ConstraintLayout lets the icon sit
 * over the title's row without pushing the title aside. Tapping the icon runs closeDialog when one
 * is given.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.utils.mirrorOnRtlLayout
import com.ixtatia.ris.enterprise.mymap.fueling.R

@Composable
fun DialogTitleSection(
    title: String,
    showCloseIcon: Boolean = false,
    closeDialog: (() -> Unit)? = null
) {
    // The end padding uses a different dimension from the other three sides.
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingMedium,
                top = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault,
            )
            .fillMaxWidth()
    ) {
        val (titleRef, closeIconRef) = createRefs()

        // The title is linked to both parent edges, so it centers across the full width. Nothing
        // links it to the icon, so a long title can run under the icon.
        Headline5Serif(
            text = title,
            modifier = Modifier
                .constrainAs(ref = titleRef, constrainBlock = {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }),
            textAlign = TextAlign.Center
        )

        // When this is false, closeIconRef stays unused and no icon is drawn, even if closeDialog
        // is set.
        if (showCloseIcon) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimensions.paddingBig)
                    .constrainAs(
                        ref = closeIconRef,
                        constrainBlock = {
                            top.linkTo(titleRef.top)
                            bottom.linkTo(titleRef.bottom)
                            end.linkTo(parent.end)
                        }
                    )
                    .mirrorOnRtlLayout()
                    .clickable {
                        // With a null closeDialog, the icon still shows and takes clicks but does
                        // nothing.
                        closeDialog?.invoke()
                    }
            )
        }
    }
}
