/*
 * Exception with a fixed message for an unclassified failure while fetching stations.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.model.api.error

class UnknownErrorException : Exception("Unknown error while fetching fueling stations")
