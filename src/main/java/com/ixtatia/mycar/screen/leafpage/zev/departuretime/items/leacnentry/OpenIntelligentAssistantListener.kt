package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.leacnentry

/**
 * Opens the intelligent assistant's leaf page when its entry on the departure time page is tapped.
 */
interface OpenIntelligentAssistantListener {
    fun openIntelligentAssistantLeafpage()
}
