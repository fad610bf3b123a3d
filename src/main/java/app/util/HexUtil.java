package app.util;

import java.security.MessageDigest;

public class HexUtil {
    public static char[] hexDigits = new char[16];
    static {
        hexDigits['\u0000'] = '0';
        hexDigits['\u0001'] = '1';
        hexDigits['\u0002'] = '2';
        hexDigits['\u0003'] = '3';
        hexDigits['\u0004'] = '4';
        hexDigits[5] = '5';
        hexDigits[6] = '6';
        hexDigits[7] = '7';
        hexDigits[8] = '8';
        hexDigits[9] = '9';
        hexDigits[10] = 'A';
        hexDigits[11] = 'B';
        hexDigits[12] = 'C';
        hexDigits[13] = 'D';
        hexDigits[14] = 'E';
        hexDigits[15] = 'F';
    }
    public static String md5(String s) {
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            return toHex(digest.digest());
        } catch (Exception e) {
        }
        return "";
    }

    public static String toHex(byte bytes[]) {
        try {
            StringBuilder builder = new StringBuilder(2 * bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                builder.append(hexDigits[(bytes[i] & 0xf0) >>> 4]);
                builder.append(hexDigits[bytes[i] & 0xf]);
            }
            return builder.toString();
        } catch (Exception e) {
        }
        return "";
    }

    public static byte[] fromHex(String hex) {
        byte[] bts = new byte[hex.length() / 2];
        char[] c = hex.toCharArray();
        for(int i = 0 ;i < bts.length ; i++) {
            bts[i] = (byte) ((hexValue(c[i * 2]) << 4) | hexValue(c[i * 2 + 1]));
        }
        return bts;
    }

    private static int hexValue(char ch) {
        int v = Character.digit(ch, 16);
        if (v < 0) {
            throw new IllegalArgumentException("Invalid hex character: " + ch);
        }
        return v;
    }

}
