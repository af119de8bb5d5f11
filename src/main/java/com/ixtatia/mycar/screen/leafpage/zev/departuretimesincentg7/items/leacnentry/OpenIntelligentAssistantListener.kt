package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leacnentry

/**
 * Opens the intelligent assistant's leaf page when its entry on the departure time page is tapped.
 */
interface OpenIntelligentAssistantListener {
    fun openIntelligentAssistantLeafpage()
}
