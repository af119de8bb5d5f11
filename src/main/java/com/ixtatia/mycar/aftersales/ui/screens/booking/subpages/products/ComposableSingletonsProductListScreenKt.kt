/*
 * Keeps seven composable lambdas as stored values on one object, each drawing a fixed element: an
 * inner-shadow box, spacers inside a lazy list item scope, or a preferred dealer header. None of
 * the lambdas captures outside state, so each value is created once and the same instance is
 * returned on every read.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemHeader
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Address

@Suppress("TopLevelPropertyNaming", "MagicNumber", "UndocumentedPublicFunction", "UnusedPrivateMember")
internal object ComposableSingletonsProductListScreenKt
{

    internal val `lambda-1`: @Composable () -> Unit = {
        BoxInnerShadow()
    }

    // The LazyItemScope receiver lets this be passed as lazy list item content.
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        ProductListSpacer()
    }

    // Both arguments are ignored; only the preferred dealer title is shown
    internal val `lambda-3`: @Composable (String, Address) -> Unit = { _, _ ->
        BookingItemHeader(stringResource(id = R.string.mystar_leafpage_oab_services_preferred_dealer_title))
    }

    // Matches lambda-7, and the theme colour is read each time it composes.
    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        MyStarSpacer(isHorizontal = true, color = AppTheme.colors.surfaceVisualArea)
    }

    // Identical to lambda-6; both draw a product list card spacer.
    internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
        ProductListCardSpacer()
    }

    internal val `lambda-6`: @Composable LazyItemScope.() -> Unit = {
        ProductListCardSpacer()
    }

    internal val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
        MyStarSpacer(isHorizontal = true, color = AppTheme.colors.surfaceVisualArea)
    }

}
