/*
 * Turns a byte array into text by reading the input in 57-byte lines and passing each line to the
 * subclass's encodeAtom in groups of three bytes, with a line break after every full line.
 */
package com.bravonor.adsdk.encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class BaseEncoder
{
    static private int readBlock(InputStream in, byte[] buffer)
    		throws IOException
    {
        int count = 0;
        while (count < buffer.length)
        {
            int b = in.read();
            if (b == -1)
                break;
            buffer[count] = (byte) b;
            count++;
        }
        return count;
    }

    /**
     * Subclasses write the encoded form of length bytes starting at offset; length is 3 except for
     * a final group of 1 or 2 bytes.
     */
    protected abstract void encodeAtom(OutputStream outStream, byte[] data, int offset, int length)
    		throws IOException;

    protected PrintStream out;

    private void encodeStream(InputStream in, OutputStream outStream)
    		throws IOException
    {
        byte[] line = new byte[57];
        this.out = new PrintStream(outStream);
        while (true)
        {
            int lineLength = readBlock(in, line);
            if (lineLength == 0)
                break;
            for (int offset = 0; offset < lineLength; offset += 3)
            {
                if (offset + 3 <= lineLength)
                    encodeAtom(outStream, line, offset, 3);
                else
                    encodeAtom(outStream, line, offset, lineLength - offset);
            }
            // A short line means the input is used up. For example, 60 bytes give one full line of
            // 19 groups and a line break, then one group of 3 and a stop. Exactly 57 bytes leave a
            // trailing line break before an empty read ends the loop, and empty input yields an
            // empty string.
            if (lineLength < 57)
                break;
            this.out.println();
        }
    }

    public final String encode(byte[] data)
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        try
        {
            encodeStream(input, output);
            return output.toString("8859_1");
        }
        catch (Exception e)
        {
        }
        throw new Error("CharacterEncoder.encode internal error");
    }
}
