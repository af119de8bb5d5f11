/*
 * Lazy-list item that shows the comment section title: the text is resolved from a string resource
 * during composition and handed to BookingItemHeader.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemHeader

internal val bookingSummaryCommentTitleHeader: @Composable LazyItemScope.() -> Unit = {
    BookingItemHeader(stringResource(R.string.mystar_leafpage_oab_overview_comment_title))
}
