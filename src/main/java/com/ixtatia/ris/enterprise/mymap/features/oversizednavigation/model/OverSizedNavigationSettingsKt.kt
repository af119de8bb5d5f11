package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

/** The settings as the map keeps them (the v3 form): v3 answers are taken as they come. */
fun OverSizedNavigationSettings.convertTo(): OverSizedNavigationSettings = this

/** A v2 answer in the map's form: its one trailer becomes the trailer list. */
fun OverSizedNavigationV2Settings.convertTo(): OverSizedNavigationSettings =
    OverSizedNavigationSettings(vehicle = vehicle, trailers = listOfNotNull(trailer), vin = vin, userSettings = userSettings)

/** The settings as the v3 API takes them. */
fun OverSizedNavigationSettings.convertBackTo(): OverSizedNavigationSettings = this

/** The settings as the v2 API takes them: only the first trailer, no bike rack. */
fun OverSizedNavigationSettings.convertBackToV2(): OverSizedNavigationV2Settings =
    OverSizedNavigationV2Settings(vehicle = vehicle, trailer = trailers?.firstOrNull(), vin = vin, userSettings = userSettings)
