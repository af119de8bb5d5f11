/*
 * Configures a card input screen: token, locale and requestCode are required; the rest have
 * defaults, the consent flags false and true, the others null.
 */
package com.drasazo.android.model

import com.drasazo.android.api.threeds.ThreedsFlow
import java.util.Locale

data class CardInputParams(
    val token: Token,
    val locale: Locale,
    val requestCode: Int,
    val consentCheckBoxChecked:Boolean? = false,
    val consentToggleShown: Boolean? = true,
    val saveCardButtonText: String? = null,
    val i18nFileUrl:String? = null,
    val threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks? = null,
    val headerTextColorRes: Int? = null,
    val headerMineColorRes: Int? = null,
)
