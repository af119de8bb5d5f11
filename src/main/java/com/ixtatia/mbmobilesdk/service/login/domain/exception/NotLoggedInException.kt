/*
 * An IllegalStateException with a fixed not-logged-in message, so it can be caught as either type.
 */
package com.ixtatia.mbmobilesdk.service.login.domain.exception

class NotLoggedInException : IllegalStateException("The user is not logged in.")
