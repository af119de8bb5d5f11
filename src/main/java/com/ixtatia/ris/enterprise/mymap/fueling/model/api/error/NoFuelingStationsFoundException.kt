/*
 * Exception with a fixed message saying that no stations were found.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.model.api.error

class NoFuelingStationsFoundException : Exception("No stations were found")
