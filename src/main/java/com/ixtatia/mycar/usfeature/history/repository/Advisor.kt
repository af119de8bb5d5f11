/*
 * Holds an advisor's id and name, both of which may be null.
 */
package com.ixtatia.mycar.usfeature.history.repository

data class Advisor(
    val id: String?,
    val name: String?
)
