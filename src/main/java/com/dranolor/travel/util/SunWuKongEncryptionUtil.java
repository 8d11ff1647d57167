package com.dranolor.travel.util;

import java.util.Locale;

/**
 * Encodes ids for the server, which reads them back with the same key.
 * <p>
 * The scheme (the app's own, keyed and reversible):
 * <pre>
 *   mask    = key * 0x01010101          (the key's low byte repeated in all four bytes)
 *   encoded = rotateLeft(id ^ mask, key % 32), written as 8 lower-case hex digits
 *   id      = rotateRight(parseUnsignedHex(encoded), key % 32) ^ mask
 * </pre>
 * For key 72: mask 0x48484848, rotation 8; id 85 gives "48481d48".
 */
public class SunWuKongEncryptionUtil {

    public static String Encryption(int key, int id) {
        // The byte repeats in all four bytes only for keys 0 to 255. Higher bits of the key carry
        // into the upper bytes.
        int mask = key * 0x01010101;
        int encoded = Integer.rotateLeft(id ^ mask, key % 32);
        // %08x keeps leading zeros, so the text is always 8 hex digits.
        return String.format(Locale.US, "%08x", encoded);
    }
}
