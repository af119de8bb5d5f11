/*
 * Provides two stored composable lambdas that render ServiceSchedulingServicesListView with
 * identical sample arguments, differing only in loading state. Both pass empty preselected and
 * available service lists, a fixed partner name and address, and no-op callbacks.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState

/**
 * Loading variant, with estimated time shown and a short title for the open-ended field.
 */
internal val servicesListViewLoadingPreview: @Composable () -> Unit =
    {
        ServiceSchedulingServicesListView(
            state = SchedulingPageLoadingState.Loading,
            servicePartner = ServicePartner("My Dealership", "123 Fake St, Somewhere, CA 12345"),
            preselectedServices = emptyList(),
            availableServices = emptyList(),
            openEndedFieldTitle = "test text",
            isShowEstimatedTime = true,
            onSelectedServicesUpdated = {},
            onOpenEndedTextChanged = {},
        )
    }

/**
 * Matches the loading lambda except for Error, so any visual difference between the two comes from
 * the state alone.
 */
internal val servicesListViewErrorPreview: @Composable () -> Unit =
    {
        ServiceSchedulingServicesListView(
            state = SchedulingPageLoadingState.Error,
            servicePartner = ServicePartner("My Dealership", "123 Fake St, Somewhere, CA 12345"),
            preselectedServices = emptyList(),
            availableServices = emptyList(),
            openEndedFieldTitle = "test text",
            isShowEstimatedTime = true,
            onSelectedServicesUpdated = {},
            onOpenEndedTextChanged = {},
        )
    }
