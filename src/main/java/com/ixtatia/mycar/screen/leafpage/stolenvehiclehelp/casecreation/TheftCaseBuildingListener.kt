package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

/**
 * The theft case assistant that hosts the pages: they report their input and whether they are complete.
 */
interface TheftCaseBuildingListener {
    fun loadSvhData()
    fun screenCompleted(screen: Screen)
    fun screenInCompleted(screen: Screen)
    fun onCountryCodeSelected(countryCode: String)
    fun onCaseIdTyped(caseId: String)
    fun showCallContainerAction()
}
