package com.ixtatia.mbappfamily.registration.locale.model

import com.ixtatia.mbappfamily.views.ModelNumberPicker

/**
 * A country or a language that the user can pick for the account's locale: its shown [name], its
 * [code] (a country code, or a locale tag such as "de-DE"), the country's legal region and whether
 * the app is offered there.
 */
data class LocaleModel(
    val name: String,
    val code: String,
    val legalRegion: String?,
    val localeType: LocaleType,
    val availability: Boolean = true
) : ModelNumberPicker.Pickable {
    override val displayName: String
        get() = name
}
