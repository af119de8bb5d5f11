/*
 * Chooses the ticket header string and the dotted-line padding for campaign details, based on
 * whether the campaign has discount limits.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.ris.enterprise.mymap.fueling.R

/**
 * Used for campaigns without limits; limited ones take the theme's default padding.
 */
private val DEFAULT_CAMPAIGN_PADDING = 42.dp

@Composable
fun getHeaderTitleRes(withLimits: Boolean): Int =
    if (withLimits) R.string.fuel_and_pay_campaign_details_ticket_title_with_limits
    else R.string.fuel_and_pay_campaign_details_ticket_title_no_limits

@Composable
fun dottedLinePadding(withLimits: Boolean): Dp =
    if (withLimits) AppTheme.dimensions.paddingDefault else DEFAULT_CAMPAIGN_PADDING
