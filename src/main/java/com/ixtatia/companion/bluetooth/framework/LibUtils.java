package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Conversions and names that the library's messages use.
 */
public class LibUtils {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private LibUtils() {}

    public static String bytesToStringUTF(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Two upper-case hex digits per byte. */
    public static String convertByteArrayToStringOfHexChars(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return hex.toString();
    }

    public static byte[] convertStringOfHexCharsToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** An image kept as Base64 text, as Poi#getImageAsString writes it. */
    public static Bitmap convertStringToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String createOneRandomLetter() {
        return String.valueOf((char) ('A' + RANDOM.nextInt(26)));
    }

    /** Consecutive pieces of at most maxSize bytes. */
    public static List<byte[]> divideBinaryArray(byte[] data, int maxSize) {
        List<byte[]> pieces = new ArrayList<>();
        for (int start = 0; start < data.length; start += maxSize) {
            int length = Math.min(maxSize, data.length - start);
            byte[] piece = new byte[length];
            System.arraycopy(data, start, piece, 0, length);
            pieces.add(piece);
        }
        return pieces;
    }

    /** Drops the characters that XML gives a meaning. */
    public static String excludeMetaCharacters(String text) {
        return text == null ? null : text.replaceAll("[<>&\"']", "");
    }

    public static byte[] generateRandomBytesArray(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** The name that the head unit shows for the app: the one set on LibFramework, else the app's label. */
    public static String getAppDisplayName() {
        if (LibFramework.getAppName() != null) {
            return LibFramework.getAppName();
        }
        Context context = LibFramework.getAppContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
