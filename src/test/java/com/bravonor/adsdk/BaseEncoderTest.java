/*
 * Checks BaseEncoder's framing with a test encoder that writes each atom as hex followed by '|':
 * atoms of up to 3 bytes, lines of 57 bytes, and a line separator only after a full line.
 */
package com.bravonor.adsdk;

import static org.junit.Assert.assertEquals;

import com.bravonor.adsdk.encoder.BaseEncoder;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;

public class BaseEncoderTest {
    /** A caller's encoder: each byte of an atom as two hex digits, and '|' after each atom. */
    private static final BaseEncoder HEX = new BaseEncoder() {
        @Override
        protected void encodeAtom(OutputStream out, byte[] data, int offset, int length) throws IOException {
            for (int i = offset; i < offset + length; i++) out.write(String.format("%02x", data[i]).getBytes());
            out.write('|');
        }
    };

    private static String line(int bytes) {
        StringBuilder line = new StringBuilder();
        // Expected text for zero bytes: every 3 bytes give "000000|" and a short tail fewer
        // digits, e.g. line(4) gives "000000|00|".
        for (int i = 0; i < bytes; i += 3) line.append("000000", 0, 2 * Math.min(3, bytes - i)).append('|');
        return line.toString();
    }

    @Test
    public void encodesAtomsInLinesOf57BytesWithABreakAfterEachFullLine() {
        String nl = System.lineSeparator();
        assertEquals("0102ff|04|", HEX.encode(new byte[] {1, 2, (byte) 0xff, 4}));
        assertEquals(line(57) + nl, HEX.encode(new byte[57]));
        // 60 bytes give one full 57-byte line with a separator, then a 3-byte line with none.
        assertEquals(line(57) + nl + line(3), HEX.encode(new byte[60]));
    }
}
