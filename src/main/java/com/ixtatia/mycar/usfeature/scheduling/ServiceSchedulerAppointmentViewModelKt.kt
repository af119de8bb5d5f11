/*
 * Builds a fixed sample appointment state, which the view model uses as its default initial state.
 * The sample is already in the Success loading state. It offers two service options with price
 * strings, one with its fourth flag true and the other false. It also holds an extra comment, a
 * drop-off transportation choice and a timestamp.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import java.time.OffsetDateTime

/**
 * As a top-level property, this is built once on first access, so OffsetDateTime.now() records
 * that moment and every view model using the default shares the same instance and time.
 */
val serviceSchedulerAppointmentStateMock =
    ServiceSchedulerAppointmentState(
        SchedulingPageLoadingState.Success,
        listOf(
            AvailableServiceInfo(
                "\"A\" Service",
                false,
                "",
                true,
                null,
                "~$500",
                "This is what the A Service has.",
                "The A Service has all this stuff plus extra stuff that we have and it's an A service" +
                        " including Lorem Ipsum and other similar things."
            ),
            AvailableServiceInfo(
                "\"B\" Service",
                false,
                "",
                false,
                null,
                "~$300",
                "This is what the B Service has.",
                "The B Service has all this stuff plus extra stuff that we have and it's a B service" +
                        " including Lorem Ipsum and other similar things."
            )
        ),
        "this is an additional comment.",
        AvailableTransportationInfo(
            "DROPOFF",
            "No Ride Needed",
            "I have my own ride. I'll drop my vehicle off and be on my way."
        ),
        OffsetDateTime.now()
    )
