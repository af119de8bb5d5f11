package com.drasazo.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.drasazo.android.controllers.sepa.TransactionType
import kotlinx.parcelize.Parcelize

/** How the card form behaves for an integrator: whether storing needs consent, its button texts. */
@Parcelize
data class CreditCardConfigurationParams(
    val requireConsent: Boolean = false,
    val saveCardButtonText: String? = null,
    val webShowCloseButton: Boolean = false,
    val webCloseButtonText: String? = null,
) : Parcelable

/** How a SEPA mandate is created: its kind and the texts the integrator adds to the form. */
@Parcelize
data class SepaConfigurationParams(
    val transactionType: TransactionType = TransactionType.RECURRING,
    val additionalMandateExplanation: String = "",
    val signatureLocation: String = "",
    val saveButtonText: String? = null,
) : Parcelable

/** What a PayPal billing agreement transaction is made with; blank values are not sent. */
@Parcelize
data class PayPalBAConfigurationParams(
    val currency: String? = null,
    val merchantReference: String? = null,
    val shopperBankStatementReference: String? = null,
    val description: String? = null,
) : Parcelable

/**
 * How the hosted payment page flow behaves when the transaction's status does not arrive in time:
 * poll once more on its own, or ask the user (retry or give up); and whether links of the page open
 * outside the SDK (banking apps, stores).
 */
@Parcelize
data class HppConfigurationParams(
    val enableStatusTimeoutAutoRetry: Boolean = false,
    val enableStatusTimeoutDialog: Boolean = false,
    val enableRedirect: Boolean = false,
) : Parcelable

/** A stored asset type the integrator supports, with the settings of its add flow. */
sealed interface StoredAssetTypeWithConfigurationParams : Parcelable {
    val type: AssetType.Stored

    @Parcelize
    data class CreditCard(val configurationParams: CreditCardConfigurationParams) : StoredAssetTypeWithConfigurationParams {
        override val type: AssetType.Stored get() = AssetType.CreditCard
    }

    @Parcelize
    data class SepaMandate(val configurationParams: SepaConfigurationParams) : StoredAssetTypeWithConfigurationParams {
        override val type: AssetType.Stored get() = AssetType.SepaMandate
    }

    @Parcelize
    data class PayPalBillingAgreement(val configurationParams: PayPalBAConfigurationParams) : StoredAssetTypeWithConfigurationParams {
        override val type: AssetType.Stored get() = AssetType.PayPalBillingAgreement
    }
}

/** A local asset type the picker offers, and whether it can be chosen. */
data class LocalAssetTypeWithEnabledStatus(
    val type: AssetType.Local,
    val enabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LocalAssetTypeWithEnabledStatus> {
        override fun createFromParcel(parcel: Parcel) = LocalAssetTypeWithEnabledStatus(
            type = parcel.readParcelable(AssetType.Local::class.java.classLoader)!!,
            enabled = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<LocalAssetTypeWithEnabledStatus?> = arrayOfNulls(size)
    }
}

/** The asset the picker starts with: a stored one by its id, or a local one by its type. */
sealed interface PreselectedAsset : Parcelable {

    @Parcelize
    data class Stored(val id: String) : PreselectedAsset

    @Parcelize
    data class Local(val type: AssetType.Local) : PreselectedAsset

    companion object {
        fun of(asset: Asset): PreselectedAsset = when (asset) {
            is Asset.Stored -> Stored(asset.id)
            is Asset.Local -> Local(asset.type)
        }
    }
}

/** The consent the native card form asks for. Default takes it from the init token. */
sealed interface NativePredefinedMode : Parcelable {

    @Parcelize
    data class Default(
        val consentCheckBoxChecked: Boolean = false,
        val consentCheckBoxShown: Boolean = true,
    ) : NativePredefinedMode

    @Parcelize
    data object Guest : NativePredefinedMode

    @Parcelize
    data object Profile : NativePredefinedMode

    @Parcelize
    data object LoggedIn : NativePredefinedMode
}

/**
 * The stored asset types a flow offers: those given, or credit cards when none are given and no
 * local asset type is offered either.
 */
fun Set<StoredAssetTypeWithConfigurationParams>.orDefault(hasLocalAssets: Boolean = false): Set<StoredAssetTypeWithConfigurationParams> =
    if (isEmpty() && !hasLocalAssets) {
        setOf(StoredAssetTypeWithConfigurationParams.CreditCard(CreditCardConfigurationParams()))
    } else {
        this
    }
