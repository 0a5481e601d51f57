/*
 * Encodes bytes as Base64 characters written to an OutputStream, and decodes Base64 text back into
 * bytes on one. encode takes the input in 3-byte groups, writes four alphabet characters per group
 * and pads a 1- or 2-byte tail with '='. decode maps characters through decodeTable, which the
 * constructor builds from the same alphabet, and handles the last four characters on their own so
 * it can honour padding. Both return how many units they wrote.
 */
package torlaZo;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    protected final byte[] alphabet = { /* A - Z */
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E',
            (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J',
            (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
            (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
            (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
            (byte) 'Z', /* a - z */
            (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e',
            (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j',
            (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o',
            (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't',
            (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y',
            (byte) 'z', /* 0 - 9 */
            (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4',
            (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9',
            /* + */(byte) '+',/* / */(byte) '/' };

    protected byte padByte = (byte) '=';
    /**
     * Indexed by character code, so only codes 0 to 127 can be looked up; characters outside the
     * alphabet, '=' included, map to 0.
     */
    protected final byte[] decodeTable = new byte[128];

    // in_offset is not applied; encoding always starts at index 0
    public int encode(byte in_array[], int in_offset, int in_len,
                      OutputStream os) throws IOException {
        int b1, b2, b3;
        int j;
        // mod is the length of the tail after the full groups; in_len 5 gives mod 2 and cut 3.
        int mod = in_len % 3;
        int cut = in_len - mod;
        for (int i = 0; i < cut; i += 3) {
            b1 = in_array[i] & 0xff;
            b2 = in_array[i + 1] & 0xff;
            b3 = in_array[i + 2] & 0xff;

            // Each group's 24 bits split into four 6-bit indexes; "Man" (77, 97, 110) gives 19,
            // 22, 5, 46, which is "TWFu".
            j = (b1 >>> 2) & 0x3F;
            os.write(alphabet[j]);

            j = ((b1 << 4) | (b2 >>> 4)) & 0x3F;
            os.write(alphabet[j]);

            j = ((b2 << 2) | (b3 >>> 6)) & 0x3F;
            os.write(alphabet[j]);

            j = b3 & 0x3F;
            os.write(alphabet[j]);
        }

        switch (mod) {
            case 2:
                b1 = in_array[cut] & 0xff;
                b2 = in_array[cut + 1] & 0xff;

                j = (b1 >>> 2) & 0x3F;
                os.write(alphabet[j]);

                j = ((b1 << 4) | (b2 >>> 4)) & 0x3F;
                os.write(alphabet[j]);

                // The missing third byte adds zero bits, so this index holds only b2's low four
                // bits shifted left.
                j = (b2 << 2) & 0x3F;
                os.write(alphabet[j]);

                os.write(padByte);
                break;
            case 1:
                b1 = in_array[cut] & 0xff;
                j = (b1 >>> 2) & 0x3F;
                os.write(alphabet[j]);

                // Only b1's low two bits remain, moved to the top of the 6-bit index; two pad
                // bytes complete the group.
                j = (b1 << 4) & 0x3F;
                os.write(alphabet[j]);

                os.write(padByte);
                os.write(padByte);
                break;
        }

        // Counts output characters: every started group becomes four, so in_len 5 returns 4 + 4 =
        // 8.
        return (cut / 3) * 4 + (mod == 0 ? 0 : 4);
    }

    public int decode(String in_str, OutputStream os) throws IOException {
        int outPos = 0;

        int end = in_str.length();
        // Trailing whitespace is trimmed first so that the last four characters are the final,
        // possibly padded group.
        while (end > 0) {
            if (!isWhitespace(in_str.charAt(end - 1))) {
                break;
            }
            end--;
        }

        // All groups before the last go through this loop, with whitespace between characters
        // skipped; the final four characters must be contiguous, and the trimmed text must hold at
        // least four.
        int cut = end - 4;
        int i = skipWhitespace(in_str, 0, cut);
        while (i < cut) {

            byte s1 = decodeTable[in_str.charAt(i++)];

            i = skipWhitespace(in_str, i, cut);
            byte s2 = decodeTable[in_str.charAt(i++)];

            i = skipWhitespace(in_str, i, cut);
            byte s3 = decodeTable[in_str.charAt(i++)];

            i = skipWhitespace(in_str, i, cut);
            byte s4 = decodeTable[in_str.charAt(i++)];

            // OutputStream.write keeps only the low eight bits, so no masking is needed; s1 19 and
            // s2 22 give 76 | 1 = 77.
            os.write((s1 << 2) | (s2 >> 4));
            os.write((s2 << 4) | (s3 >> 2));
            os.write((s3 << 6) | s4);
            outPos += 3;
            i = skipWhitespace(in_str, i, cut);
        }

        i = end - 4;
        int d1 = in_str.charAt(i++);
        int d2 = in_str.charAt(i++);
        int d3 = in_str.charAt(i++);
        int d4 = in_str.charAt(i++);

        // A pad in third place means the group carries one byte; a pad only in fourth place means
        // two; otherwise it carries three.
        if (d3 == padByte) {
            os.write((decodeTable[d1] << 2) | (decodeTable[d2] >> 4));
            outPos++;
        } else if (d4 == padByte) {
            os.write((decodeTable[d1] << 2) | (decodeTable[d2] >> 4));

            os.write((decodeTable[d2] << 4) | (decodeTable[d3] >> 2));
            outPos += 2;
        } else {
            os.write((decodeTable[d1] << 2) | (decodeTable[d2] >> 4));

            os.write((decodeTable[d2] << 4) | (decodeTable[d3] >> 2));

            os.write((decodeTable[d3] << 6) | decodeTable[d4]);
            outPos += 3;
        }

        return outPos;
    }

    /**
     * Inverts the alphabet; every alphabet byte is below 128, so it fits the table.
     */
    protected void initDecodeTable() {
        for (int i = 0; i < alphabet.length; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }
    }

    public Base64Codec() {
        initDecodeTable();
    }

    private static boolean isWhitespace(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    private int skipWhitespace(String data, int i, int max) {
        while (i < max && isWhitespace(data.charAt(i))) {
            i++;
        }
        return i;
    }
}
