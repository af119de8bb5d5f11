/*
 * Maps a BetaProgram into a BetaProgramRecyclerItem field by field.
 */
@file:JvmName("BetaProgramRecyclerItemKt")

package com.ixtatia.mycar.leafpage.betaprogram.model

/**
 * Arguments are positional, with subtitle filling description and termsAndConditionsUrl filling
 * termsUrl, so reordering same-typed String parameters would silently swap values.
 */
fun BetaProgram.mapToBetaProgramRecyclerItem() = BetaProgramRecyclerItem(
    id,
    imageUrl,
    title,
    subtitle,
    labels,
    isEnabled,
    termsAndConditionsUrl,
    detailsUrl,
    startDate,
    deactivationDate,
    sundown
)
