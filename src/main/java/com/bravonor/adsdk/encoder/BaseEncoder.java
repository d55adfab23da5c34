package com.bravonor.adsdk.encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Base for line-oriented byte-to-text encoders. Subclasses encode one atom of up to 3 bytes.
 */
public abstract class BaseEncoder
{
    /**
     * Reads until the buffer is full or the stream ends. It returns the byte count, which is 0
     * only at end of stream.
     */
    static private int readBlock(InputStream paramInputStream, byte[] paramArrayOfByte)
    		throws IOException
    {
        int i = 0;
        while (i < paramArrayOfByte.length)
        {
            int j = paramInputStream.read();
            if (j == -1)
                break;
            paramArrayOfByte[i] = ((byte)j);
            i++;
        }
        return i;
    }

    protected abstract void encodeAtom(OutputStream paramOutputStream, byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    		throws IOException;

    protected PrintStream out;

    private void encodeStream(InputStream paramInputStream, OutputStream paramOutputStream)
    		throws IOException
    {
        // Input goes in 57-byte lines of 19 three-byte atoms. A line break follows each full line.
        byte[] arrayOfByte = new byte[57];
        this.out = new PrintStream(paramOutputStream);
        while (true)
        {
            int i = readBlock(paramInputStream, arrayOfByte);
            if (i == 0)
                break;
            for (int j = 0; j < i; j += 3)
            {
                // Only the last atom of the last line can be short, with 1 or 2 bytes.
                if (j + 3 <= i)
                    encodeAtom(paramOutputStream, arrayOfByte, j, 3);
                else
                    encodeAtom(paramOutputStream, arrayOfByte, j, i - j);
            }
            // A short line ends the loop. 60 bytes give a full line, a break, then 3 bytes.
            // Exactly 57 bytes still end with a break, because only the next empty read stops the
            // loop.
            if (i < 57)
                break;
            this.out.println();
        }
    }

    public final String encode(byte[] paramArrayOfByte)
    {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
        try
        {
            encodeStream(localByteArrayInputStream, localByteArrayOutputStream);
            // ISO-8859-1 maps each output byte to one char. Any failure becomes an Error.
            return localByteArrayOutputStream.toString("8859_1");
        }
        catch (Exception localException)
        {
        }
        throw new Error("CharacterEncoder.encode internal error");
    }
}
