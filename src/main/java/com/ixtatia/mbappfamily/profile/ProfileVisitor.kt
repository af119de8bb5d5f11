package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbappfamily.profile.fields.ProfileField

/**
 * Visits a [ProfileField] (through [ProfileField.accept]) with a parameter of type [P] and answers [R]: the item
 * creators answer a field's item, the formatter a field's value, the resolver joins a field to its item. A field
 * that needs its own handling has an overload of its own; it falls back to the general one.
 */
interface ProfileVisitor<P, R> {

    fun visit(profileField: ProfileField, params: P): R

    fun visit(profileField: ProfileField.AddressCountryCode, params: P): R = visit(profileField as ProfileField, params)
}
