package com.ixtatia.mbidentityproviderkit.entities.exceptions

/** The Jumio SDK was started before its token and data center were set. */
class MBJumioMissingDatacenterOrTokenException(message: String) : IllegalStateException(message)

/** A step or update of the NFC scan, which the kit does not support. */
class MBJumioNfcException(message: String) : UnsupportedOperationException(message)
