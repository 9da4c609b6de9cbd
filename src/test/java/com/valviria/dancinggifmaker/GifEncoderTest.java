/*
 * Encodes small ARGB bitmaps with GifEncoder into memory and reads the bytes back through the
 * JDK's ImageIO GIF reader. The tests check frame count, size, per-frame delay and how closely
 * colours survive. Every test goes through the shared encode helper, and every frame is 100 pixels
 * wide, so the length of the pixel array sets the height.
 */
package com.valviria.dancinggifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifEncoderTest {
    /**
     * Calls start, setDelay, addFrame once per frame and then finish, in that order. The reader is
     * returned unread, so each test decodes only what it checks. The frame height is pixels.length
     * / 100, so 300 pixels make a 100x3 frame.
     */
    static ImageReader encode(int delay, int[]... frames) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        encoder.start(out);
        encoder.setDelay(delay);
        for (int[] pixels : frames) {
            encoder.addFrame(Bitmap.createBitmap(pixels, 100, pixels.length / 100, Bitmap.Config.ARGB_8888));
        }
        encoder.finish();
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        return reader;
    }

    @Test
    public void framesKeepTheirCountSizeAndDelay() throws Exception {
        // A delay of 250 ms should come back as 25, because GIF stores delays in hundredths of a
        // second.
        ImageReader reader = encode(250, new int[300], new int[300], new int[300]);
        assertEquals(3, reader.getNumImages(true));
        assertEquals(100, reader.getWidth(2));
        assertEquals(3, reader.getHeight(2));
        IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(1).getAsTree("javax_imageio_gif_image_1.0");
        IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
        assertEquals("25", control.getAttribute("delayTime"));
    }

    @Test
    public void upTo256ColoursComeBackExactThroughTableResets() throws Exception {
        // The fixed seed gives the same pixel layout on every run.
        Random random = new Random(7);
        int[] colours = new int[256];
        for (int i = 0; i < colours.length; i++) {
            // Red comes from i/64 (4 steps of 64), green from i/8%8 and blue from i%8 (8 steps of
            // 32 each), which gives 256 distinct opaque colours. For example, i=73 gives red 64,
            // green 32 and blue 32.
            colours[i] = 0xFF000000 | (i / 64 * 64) << 16 | (i / 8 % 8 * 32) << 8 | (i % 8 * 32);
        }
        int[] pixels = new int[100 * 100];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = colours[random.nextInt(colours.length)];
        }
        BufferedImage image = encode(100, pixels).read(0);
        for (int i = 0; i < pixels.length; i++) {
            assertEquals(pixels[i], image.getRGB(i % 100, i / 100));
        }
    }

    @Test
    public void moreThan256ColoursKeepTheCommonOnesAndDrawTheRestNearby() throws Exception {
        int[] pixels = new int[100 * 100];
        for (int i = 0; i < pixels.length; i++) {
            // The first 9000 pixels alternate between two colours. The last 1000 are distinct
            // shades, (i-9000)*0x3F3F, all below 0x1000000. That puts well over 256 colours in the
            // frame, so the rare ones must be drawn with nearby palette entries.
            pixels[i] = i < 9000 ? (i % 2 == 0 ? 0xFF102030 : 0xFFF0E0D0) : 0xFF000000 | (i - 9000) * 0x3F3F;
        }
        BufferedImage image = encode(100, pixels).read(0);
        Set<Integer> decoded = new HashSet<>();
        for (int i = 0; i < pixels.length; i++) {
            int rgb = image.getRGB(i % 100, i / 100);
            decoded.add(rgb);
            if (i < 9000) {
                assertEquals(pixels[i], rgb);
            } else {
                for (int shift = 0; shift < 24; shift += 8) {
                    // Blue, green and red may each differ from the source by at most 64.
                    assertTrue(Math.abs((pixels[i] >> shift & 0xFF) - (rgb >> shift & 0xFF)) <= 64);
                }
            }
        }
        assertTrue(decoded.size() <= 256);
    }
}
