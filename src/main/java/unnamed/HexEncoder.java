package unnamed;

public final class HexEncoder {

    // Array of hexadecimal digits
    private static final char[] HEX_DIGITS = new char[]{
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
    };

    public static String toHex(byte[] data) {
        return toHex(data, 0);
    }

    public static String toHex(byte[] data,
                               int groups) {
        int dataLen = data.length;
        // Two chars per byte, plus one between each pair of groups for the '-' separators. For 5 bytes in groups of
        // 2 this gives 10 + 2 = 12 chars, e.g. "0A1B-2C3D-4E".
        int textLen = (dataLen << 1) + (groups > 0 && dataLen > 0 ? (dataLen - 1) / groups : 0);
        char[] text = new char[textLen];
        int index = 0;
        for (int i = 0; i < dataLen; i++) {
            // index > 0 stops a separator from being written before the first group.
            if (groups > 0
                    && i % groups == 0
                    && index > 0) {
                text[index++] = '-';
            }
            // Masking before the shift keeps the index in 0..15 for negative bytes; (byte) -1
            // gives "FF".
            text[index++] = HEX_DIGITS[(data[i] & 0xf0) >>> 4];
            text[index++] = HEX_DIGITS[data[i] & 0x0f];
        }
        return new String(text);
    }
}
