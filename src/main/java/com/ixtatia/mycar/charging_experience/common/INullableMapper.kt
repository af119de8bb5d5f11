package com.ixtatia.mycar.charging_experience.common

/**
 * The charging experience's mappers use the wallbox network's nullable mapper: a null DTO still
 * gives a domain value.
 */
typealias INullableMapper<DTO, Domain> = com.ixtatia.mycar.wallbox.network.uscs.common.INullableMapper<DTO, Domain>
