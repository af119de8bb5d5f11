package com.drasazo.android.controllers.sepa

import android.os.Parcelable
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.SepaConfigurationParams
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** What the integrator starts the creation of a SEPA mandate with. */
@Parcelize
data class CreateSepaMandateParams(
    val baseUri: BaseUri,
    val token: String,
    val locale: Locale? = null,
    val i18nFileUrl: String? = null,
    val serviceId: String,
    val merchantId: String,
    val sepaConfigurationParams: SepaConfigurationParams = SepaConfigurationParams(),
) : Parcelable

/** The SEPA mandate flow's own copy of its parameters. */
@Parcelize
data class CreateSepaMandatePrivateParams(
    val baseUri: BaseUri,
    val token: String,
    val locale: Locale,
    val translations: String? = null,
    val i18nFileUrl: String? = null,
    val serviceId: String,
    val merchantId: String,
    val sepaConfigurationParams: SepaConfigurationParams,
) : Parcelable
