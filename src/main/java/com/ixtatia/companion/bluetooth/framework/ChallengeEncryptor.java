package com.ixtatia.companion.bluetooth.framework;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the head unit's pairing challenge, and signs data such as images: HMAC-SHA256 with the
 * shared secret of the connected head unit's generation, as upper-case hex.
 */
public class ChallengeEncryptor {
    private static final ChallengeEncryptor INSTANCE = new ChallengeEncryptor();

    private ChallengeEncryptor() {}

    public static ChallengeEncryptor getInstance() {
        return INSTANCE;
    }

    /** The answer to a challenge with a PIN. */
    public String encrypt(String challenge, String pin) {
        return sign((challenge + pin).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to a challenge with the app's key alone. */
    public String encryptKey(String challenge) {
        return sign(challenge.getBytes(StandardCharsets.UTF_8));
    }

    public String encrypt(byte[] data) {
        return sign(data);
    }

    private String sign(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(DataStore.getInstance().getSharedSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return LibUtils.convertByteArrayToStringOfHexChars(mac.doFinal(data));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
