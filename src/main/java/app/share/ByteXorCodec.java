/*
 * Turns a string into hex text by XORing its bytes with a fixed repeating key, and turns it back
 * again; XOR with the same key byte undoes itself, so encode and decode share the one in-place xor
 * routine.
 */
package app.share;

import app.util.HexUtil;

public class ByteXorCodec {

    public static final byte[] key = {'Y', 'O', 'U', 'R', '_', 'X', 'O', 'R', '_', 'K', 'E', 'Y'};

    public static String encode(String value) {
        // A null input yields an empty string instead of an exception, and decode does the same.
        if (value != null) {
            byte[] data = value.getBytes();
            xor(data);
            return HexUtil.toHex(data);
        } else {
            return "";
        }
    }

    public static void xor(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }
        int length = data.length;
        int keyLen = key.length;
        for (int i = 0; i < length; i++) {
            // Key bytes repeat by index modulo the key length: with a key of length k, data byte k
            // reuses key[0], byte k+1 reuses key[1], and so on.
            data[i] ^= key[i % keyLen];
        }
    }

    public static String decode(String value) {
        if (value != null) {
            byte[] data = HexUtil.fromHex(value);
            xor(data);
            return new String(data);
        } else {
            return "";
        }
    }
}
