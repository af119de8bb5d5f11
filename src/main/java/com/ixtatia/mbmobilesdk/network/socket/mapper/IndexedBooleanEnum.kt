package com.ixtatia.mbmobilesdk.network.socket.mapper

/**
 * An enum that the backend sends either as an integer id or as a boolean.
 */
interface IndexedBooleanEnum : IndexedEnum, BooleanEnum
