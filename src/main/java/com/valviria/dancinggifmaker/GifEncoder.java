package com.valviria.dancinggifmaker;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Writes an animated GIF89a that loops forever: start, then setDelay and addFrame for each frame,
 * then finish. The logical screen takes the first frame's size. Each frame gets its own table of up
 * to 256 colours: the most common colours at 5 bits a channel, each averaged over its pixels, with
 * the rarer ones drawn as the nearest of those.
 */
public class GifEncoder {
    private OutputStream out;
    private int delay;
    private boolean firstFrame;
    private ByteArrayOutputStream lzwBytes;
    private int bits, bitCount, codeSize, nextCode;

    public boolean start(OutputStream os) {
        out = os;
        firstFrame = true;
        try {
            writeString("GIF89a");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Delay of each following frame in milliseconds; GIF keeps it in hundredths of a second.
     */
    public void setDelay(int ms) {
        delay = Math.round(ms / 10f);
    }

    public boolean addFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            if (firstFrame) {
                writeShort(width);
                writeShort(height);
                out.write(new byte[]{0, 0, 0});
                // Netscape application extension: loop count 0 repeats forever.
                out.write(new byte[]{0x21, (byte) 0xFF, 11});
                writeString("NETSCAPE2.0");
                out.write(new byte[]{3, 1, 0, 0, 0});
                firstFrame = false;
            }
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
            writeShort(delay);
            out.write(new byte[]{0, 0, 0x2C, 0, 0, 0, 0});
            writeShort(width);
            writeShort(height);
            // Local colour table of 256 entries.
            out.write(0x87);
            byte[] indexes = new byte[pixels.length];
            out.write(reduceColours(pixels, indexes));
            writeLzw(indexes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean finish() {
        try {
            out.write(0x3B);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fills indexes with each pixel's entry and returns the 256-entry table as RGB bytes.
     */
    static byte[] reduceColours(int[] pixels, byte[] indexes) {
        int[] count = new int[1 << 15];
        long[] red = new long[1 << 15], green = new long[1 << 15], blue = new long[1 << 15];
        for (int pixel : pixels) {
            int key = key(pixel);
            count[key]++;
            red[key] += (pixel >> 16) & 0xFF;
            green[key] += (pixel >> 8) & 0xFF;
            blue[key] += pixel & 0xFF;
        }
        List<Integer> used = new ArrayList<>();
        for (int key = 0; key < count.length; key++) {
            if (count[key] > 0) {
                used.add(key);
            }
        }
        used.sort((a, b) -> count[b] - count[a]);
        int colours = Math.min(256, used.size());
        byte[] table = new byte[768];
        int[] entry = new int[1 << 15];
        for (int i = 0; i < colours; i++) {
            int key = used.get(i);
            table[i * 3] = (byte) (red[key] / count[key]);
            table[i * 3 + 1] = (byte) (green[key] / count[key]);
            table[i * 3 + 2] = (byte) (blue[key] / count[key]);
            entry[key] = i;
        }
        for (int u = colours; u < used.size(); u++) {
            int key = used.get(u);
            int r = (int) (red[key] / count[key]), g = (int) (green[key] / count[key]), b = (int) (blue[key] / count[key]);
            int best = 0, bestDistance = Integer.MAX_VALUE;
            for (int i = 0; i < colours; i++) {
                int dr = r - (table[i * 3] & 0xFF), dg = g - (table[i * 3 + 1] & 0xFF), db = b - (table[i * 3 + 2] & 0xFF);
                int distance = dr * dr + dg * dg + db * db;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = i;
                }
            }
            entry[key] = best;
        }
        for (int i = 0; i < pixels.length; i++) {
            indexes[i] = (byte) entry[key(pixels[i])];
        }
        return table;
    }

    private static int key(int pixel) {
        return ((pixel >> 9) & 0x7C00) | ((pixel >> 6) & 0x3E0) | ((pixel >> 3) & 0x1F);
    }

    /**
     * LZW with 8-bit pixels: codes start at 9 bits and grow to 12, with a clear code once the
     * table holds 4096 codes; the data goes out in blocks of at most 255 bytes.
     */
    private void writeLzw(byte[] indexes) throws IOException {
        final int clear = 256;
        lzwBytes = new ByteArrayOutputStream();
        bits = 0;
        bitCount = 0;
        codeSize = 9;
        nextCode = 258;
        HashMap<Integer, Integer> table = new HashMap<>();
        writeCode(clear);
        int prefix = indexes[0] & 0xFF;
        for (int i = 1; i < indexes.length; i++) {
            int pixel = indexes[i] & 0xFF;
            Integer code = table.get((prefix << 8) | pixel);
            if (code != null) {
                prefix = code;
                continue;
            }
            writeCode(prefix);
            if (nextCode < 4096) {
                table.put((prefix << 8) | pixel, nextCode++);
            } else {
                writeCode(clear);
                table.clear();
                nextCode = 258;
                codeSize = 9;
            }
            prefix = pixel;
        }
        writeCode(prefix);
        writeCode(clear + 1);
        if (bitCount > 0) {
            lzwBytes.write(bits);
        }
        byte[] data = lzwBytes.toByteArray();
        out.write(8);
        for (int offset = 0; offset < data.length; offset += 255) {
            int length = Math.min(255, data.length - offset);
            out.write(length);
            out.write(data, offset, length);
        }
        out.write(0);
    }

    private void writeCode(int code) {
        bits |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            lzwBytes.write(bits & 0xFF);
            bits >>>= 8;
            bitCount -= 8;
        }
        // The decoder widens its codes one entry later than the table grows here.
        if (nextCode > (1 << codeSize) - 1 && codeSize < 12) {
            codeSize++;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeString(String s) throws IOException {
        out.write(s.getBytes("US-ASCII"));
    }
}
