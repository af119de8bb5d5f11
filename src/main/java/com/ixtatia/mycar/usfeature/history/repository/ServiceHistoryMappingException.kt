package com.ixtatia.mycar.usfeature.history.repository

/**
 * An exception internal to this module, with no message, cause or data.
 */
internal class ServiceHistoryMappingException : Exception()
