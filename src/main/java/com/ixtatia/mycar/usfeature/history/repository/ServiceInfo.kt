package com.ixtatia.mycar.usfeature.history.repository

/**
 * Model for services.
 */
data class ServiceInfo(
    val services: List<Service>,
    val servicePackages: List<ServicePackage>,
    val advisors: List<Advisor>,
    val transportTypes: List<TransportType>,
    val tellUsMore: TellUsMore?
)
