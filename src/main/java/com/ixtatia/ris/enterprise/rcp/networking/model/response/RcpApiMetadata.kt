package com.ixtatia.ris.enterprise.rcp.networking.model.response

/**
 * The meta block of a setting resource; each setting decodes its own form of it.
 */
abstract class RcpApiMetadata
