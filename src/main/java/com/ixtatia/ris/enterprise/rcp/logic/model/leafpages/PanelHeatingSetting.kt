package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * The heated panels of the vehicle, each on or off, in the order the vehicle gives.
 */
data class PanelHeatingSetting(var options: List<PanelHeatingItem>)
