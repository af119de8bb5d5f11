/*
 * Draws the privacy center header as a banner image with text laid over it, using the common data
 * inside a network-wrapped main data object. The headline comes from PrivacyCenterTextProvider,
 * and an optional HTML body line comes from globalTitle. A preview feeds the banner sample data
 * inside the design-kit theme.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

import mercedes.privacycenter.R
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.ui.common.text.MBHeadline5SerifTextView
import mercedes.privacycenter.ui.common.text.MBHtmlBodyTextView
import mercedes.privacycenter.ui.helper.PrivacyCenterTextProvider

/**
 * Every text shown here is read from data.networkData.commonData, so the banner depends only on
 * that part of MainData.
 */
@Composable
fun HeaderBanner(
    modifier: Modifier = Modifier,
    data: NetworkData<MainData>
) {
    // Box stacks its children in order, so the Column declared after the Image is drawn on top of
    // it.
    Box {
        // Crop scales the image to fill the full width and the 212dp height, cutting off whatever
        // extends past those bounds.
        Image(
            painter = painterResource(id = R.drawable.banner_image),
            contentDescription = "banner image",
            modifier = Modifier
                .fillMaxWidth()
                .height(212.dp),
            contentScale = ContentScale.Crop
        )
        // The Column is aligned to the Box's bottom-end corner and inset by MBUnit_x4 horizontally
        // and at the bottom.
        Column(
            modifier = modifier
                .padding(horizontal = MBUnit_x4)
                .padding(bottom = MBUnit_x4)
                .align(Alignment.BottomEnd)
        ) {
            // The headline is drawn in white over the image.
            MBHeadline5SerifTextView(
                text = PrivacyCenterTextProvider.getPrivacyCenterText(data.networkData.commonData),
                modifier = modifier
                    .padding(bottom = MBUnit_x4),
                color = Color.White
            )
            // globalTitle is nullable; when it is null no body view is emitted, and the Column
            // holds only the headline.
            data.networkData.commonData.globalTitle?.let { MBHtmlBodyTextView(it) }
        }

    }
}

/**
 * Wrapping the preview in MBUiDesignTheme applies the design-kit theme, and the non-null sample
 * globalTitle makes the body line appear.
 */
@Preview(showBackground = true)
@Composable
fun HeaderBannerPreview() {
    MBUiDesignTheme {
        // The preview shows the supplied texts.
        HeaderBanner(
            data = NetworkData(
                networkData = MainData(
                    commonData = CommonData(
                        title = "",
                        globalTitle = "README",
                    ),
                    structuredCategories = emptyList()
                ),
            )
        )
    }
}
