/*
 * Sealed set of fixed summary entries, each pairing an icon with a title and a description string
 * resource, plus a state that defaults to DEFAULT. Each subclass hard-codes its resources, and
 * only AccountCreation lets the caller pass a state.
 */
package mercedesbenz.feature.misc.summary.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.summary.model.SummaryItemState.DEFAULT

/**
 * Holds resource ids rather than text, so a caller must resolve them against a Context before
 * building a SummaryItem.
 */
sealed class SummaryItemInfo(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val itemState: SummaryItemState = DEFAULT
) {

    /**
     * Uses the same string for title and description. Its checkmark icon comes from this module's
     * resources, while every other entry uses com.ixtatia.mbuikit drawables.
     */
    class AccountCreation(itemState: SummaryItemState = DEFAULT) : SummaryItemInfo(
        R.drawable.ic_checkmark_filled,
        R.string.service_summary_creation_mercedes_id,
        R.string.service_summary_creation_mercedes_id,
        itemState
    )

    /**
     * Like every subclass below, it takes no arguments, so its state is always DEFAULT.
     */
    class MePin : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_lock_closed,
        R.string.service_summary_mercedes_pin,
        R.string.service_summary_mercedes_pin_description
    )

    /**
     * Agreements, OneDoC and InternetInTheCar all share the ic_documents icon and differ only in
     * their strings.
     */
    class Agreements : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_documents,
        R.string.service_summary_terms_conditions,
        R.string.service_summary_terms_conditions_description
    )

    class IdentityCheck : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_profile,
        R.string.service_summary_identity_check,
        R.string.service_summary_identity_check_description
    )

    class OneDoC : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_documents,
        R.string.service_summary_onedoc,
        R.string.service_summary_onedoc_description
    )

    class AccountLinkage : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_link,
        R.string.service_summary_online_music,
        R.string.service_summary_online_music_description
    )

    class VehiclePairing : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_car_front,
        R.string.service_summary_vehicle_pairing,
        R.string.service_summary_vehicle_pairing_description
    )

    class ContactChannel : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_email,
        R.string.service_summary_contact_channel,
        R.string.service_summary_contact_channel_description
    )

    class PaymentInformation : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_payment_coins,
        R.string.service_summary_payment_information,
        R.string.service_summary_payment_information_description
    )

    class ServiceActivation : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_favorite_filled,
        R.string.service_summary_service_activation,
        R.string.service_summary_service_activation_description
    )

    class InternetInTheCar : SummaryItemInfo(
        com.ixtatia.mbuikit.R.drawable.ic_documents,
        R.string.service_summary_internet_incar,
        R.string.service_summary_internet_incar_description
    )
}
