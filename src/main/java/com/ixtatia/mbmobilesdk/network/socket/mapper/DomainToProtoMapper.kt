package com.ixtatia.mbmobilesdk.network.socket.mapper

/**
 * Maps a domain model to the protobuf message or enum that a vehicle command sends.
 */
interface DomainToProtoMapper<D, P> {
    fun mapToProto(domainModel: D): P
}
