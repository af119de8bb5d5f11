package com.ixtatia.ris.enterprise.shared.domain.model

/**
 * The kind of failure of a vehicle command that the leaf pages word their warnings by
 * (see [VagCommandError.getBaseCommandError]).
 */
enum class BaseCommandError {
    FAILED,
    OVERWRITTEN,
    TIMEOUT,
}
