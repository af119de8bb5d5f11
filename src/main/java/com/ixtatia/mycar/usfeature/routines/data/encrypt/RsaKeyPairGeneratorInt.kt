/*
 * A single-method contract that produces a key pair, implemented by RsaKeyPairGenerator.
 */
package com.ixtatia.mycar.usfeature.routines.data.encrypt

import java.security.KeyPair

interface RsaKeyPairGeneratorInt {
    fun generate(): KeyPair
}
