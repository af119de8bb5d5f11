/*
 * Models each booking-flow screen as a sealed destination that carries its own data and a
 * bookingFlowProgress fraction between 0 and 1. Progress is a step number times a per-step
 * increment: quarters when mobility options are offered and thirds when they are not. The summary
 * reaches 1.0 either way. Dealer selection, the initial reservation state and the error state stay
 * at 0.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

private const val INITIAL_PROGRESS_AMOUNT = 0.0F

private const val ERROR_AMOUNT = 0.0F

private const val TOTAL_PROGRESS_AMOUNT = 4.0F

private const val TOTAL_PROGRESS_AMOUNT_WITHOUT_MOBILITIES = 3.0F

private const val INDIVIDUAL_STEP_PROGRESS_AMOUNT = 0.25F

/**
 * Integer 1 divided by a Float gives float division, about 0.333 rather than the integer 0.
 */
private const val INDIVIDUAL_STEP_PROGRESS_AMOUNT_WITHOUT_MOBILITIES = 1 / 3f

sealed interface OabNavigationDestination {
    val bookingFlowProgress: Float

    companion object {
        /**
         * Multiplies the step number by the increment for the current mode, e.g. step 2 gives 0.5
         * with mobility options and about 0.667 without.
         */
        private fun calculateStepProgress(
            stepNumber: Int,
            isMobilityOptionsAvailable: Boolean,
        ): Float {
            val individualStepProgressAmount = if (isMobilityOptionsAvailable) {
                INDIVIDUAL_STEP_PROGRESS_AMOUNT
            } else {
                INDIVIDUAL_STEP_PROGRESS_AMOUNT_WITHOUT_MOBILITIES
            }
            return stepNumber * individualStepProgressAmount
        }
    }

    data class DealerSelection(
        val showLoading: Boolean,
        val showPreferredDealerMissingInfo: Boolean,
        val showInvalidDealerInfo: Boolean,
        val previouslySelectedDealer: VehicleDealer? = null,
    ) : OabNavigationDestination {
        override val bookingFlowProgress = INITIAL_PROGRESS_AMOUNT
    }

    data class ReservationInitialState(
        val dealer: VehicleDealer,
    ) : OabNavigationDestination {
        override val bookingFlowProgress = INITIAL_PROGRESS_AMOUNT
    }

    data class ProductList(
        val dealer: VehicleDealer,
        val reservationId: String,
        val isMobilityOptionsAvailable: Boolean,
    ) : OabNavigationDestination {
        /**
         * This is the first step after choosing a dealer, giving 0.25 with mobility options and
         * about 0.333 without.
         */
        override val bookingFlowProgress = calculateStepProgress(
            stepNumber = 1,
            isMobilityOptionsAvailable = isMobilityOptionsAvailable,
        )
    }

    data class MobilityOptions(
        val isMobilityOptionsAvailable: Boolean,
    ) : OabNavigationDestination {
        /**
         * Without mobility options this uses step 1, so it shows the same 0.333 as ProductList.
         */
        override val bookingFlowProgress = calculateStepProgress(
            stepNumber = if (isMobilityOptionsAvailable) 2 else 1,
            isMobilityOptionsAvailable = isMobilityOptionsAvailable,
        )
    }

    data class Timeslots(
        val isMobilityOptionsAvailable: Boolean,
    ) : OabNavigationDestination {
        /**
         * This is the third step (0.75) with mobility options and the second (about 0.667)
         * without, because the mobility step is skipped.
         */
        override val bookingFlowProgress = calculateStepProgress(
            stepNumber = if (isMobilityOptionsAvailable) 3 else 2,
            isMobilityOptionsAvailable = isMobilityOptionsAvailable,
        )
    }

    data class BookingSummary(
        val dealer: VehicleDealer,
        val products: List<ProductSelected>,
        val mobilityOption: MobilityOptionItem?,
        val timeslot: TimeslotItem,
        val isMobilityOptionsAvailable: Boolean,
        val isBookingConfirmed: Boolean = false,
    ) : OabNavigationDestination {
        /**
         * Uses total steps times the increment instead of calculateStepProgress: 4 × 0.25 = 1.0,
         * or 3 × 1/3, which is 1.0 within float rounding.
         */
        override val bookingFlowProgress: Float =
            if (isMobilityOptionsAvailable) {
                TOTAL_PROGRESS_AMOUNT * INDIVIDUAL_STEP_PROGRESS_AMOUNT
            } else {
                TOTAL_PROGRESS_AMOUNT_WITHOUT_MOBILITIES * INDIVIDUAL_STEP_PROGRESS_AMOUNT_WITHOUT_MOBILITIES
            }
    }

    data class OabError(
        val onRetryClick: () -> Unit,
    ) : OabNavigationDestination {
        /**
         * Progress resets to 0 on error. Because onRetryClick is a lambda, equality between two
         * OabError values depends on lambda identity.
         */
        override val bookingFlowProgress = ERROR_AMOUNT
    }
}
