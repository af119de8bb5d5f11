package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

/**
 * Sent by [MyChargingStationFormViewModel] when the station to edit could not be loaded; the form
 * closes when the error dialog for it is dismissed.
 */
class LoadingFailedException : Exception()
