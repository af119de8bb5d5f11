package com.ixtatia.mycar.shared.helper.command

/**
 * The command error kinds under the name the app's command helpers import; the enum itself is the
 * shared one.
 */
typealias BaseCommandError = com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
