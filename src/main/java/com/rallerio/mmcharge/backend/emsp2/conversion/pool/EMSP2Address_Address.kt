/*
 * Copies the five address parts, in order, into Address, nulls included.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Address
import com.rallerio.mmcharge.common.Address

fun EMSP2Address.asAddress() = Address(street, houseNumber, postalCode, city, countryCode)
