/*
 * Maps a possibly null transfer object to a non-null domain value.
 */
package com.ixtatia.mycar.wallbox.network.uscs.common

interface INullableMapper<DTO, Domain> {
    fun fromDtoToDomain(dto: DTO?): Domain
}
