package com.ixtatia.mbappfamily.registration.locale.model

/** What a [LocaleModel] stands for. */
enum class LocaleType {
    COUNTRY,
    LANGUAGE
}
