// Replacement of the app's server (which can't be had): the media it hands out, all made here in
// code and never fetched: a few seconds of tone as WAV for each audio, a still MP4 for each video,
// a plain-coloured PNG for each cover, and a small package file for the app update.
package com.dranolor.travel.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class Media {

    private static final int RATE = 8000;

    static int wavSize(int seconds) {
        return 44 + RATE * Math.max(1, seconds);
    }

    /** 8 kHz, 8-bit mono PCM: a tone whose pitch follows the id, faded in and out. */
    static byte[] wav(int id, int seconds) {
        int n = RATE * Math.max(1, seconds);
        byte[] b = new byte[44 + n];
        put(b, 0, "RIFF");
        le(b, 4, 36 + n, 4);
        put(b, 8, "WAVEfmt ");
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, RATE, 4);
        le(b, 28, RATE, 4);
        le(b, 32, 1, 2);
        le(b, 34, 8, 2);
        put(b, 36, "data");
        le(b, 40, n, 4);
        double hz = 220 + (id % 12) * 40;
        for (int k = 0; k < n; k++) {
            double fade = Math.min(1, Math.min(k, n - k) / (RATE * 0.05));
            b[44 + k] = (byte) (128 + 90 * fade * Math.sin(2 * Math.PI * hz * k / RATE));
        }
        return b;
    }

    private static void put(byte[] b, int at, String s) {
        byte[] a = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(a, 0, b, at, a.length);
    }

    private static void le(byte[] b, int at, int v, int len) {
        for (int k = 0; k < len; k++) {
            b[at + k] = (byte) (v >> (8 * k));
        }
    }

    /**
     * An MP4 of one still 64x64 frame a second: a single track of JPEG frames (object type 0x6C in an
     * "mp4v" entry), all in one chunk right after "ftyp".
     */
    static byte[] mp4(int id, int seconds) {
        int n = Math.max(1, seconds);
        byte[] frame = image("v" + id, "jpg");
        byte[][] frames = new byte[n][];
        Arrays.fill(frames, frame);
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] ftyp = box("ftyp", ascii("isom"), ints(0x200), ascii("isommp41"));
        byte[] esds = box("esds", ints(0), bytes(3, 21, 0, 1, 0, 4, 13, 0x6C, 0x11), new byte[11], bytes(6, 1, 2));
        byte[] entry = box("mp4v", new byte[6], shorts(1), new byte[16], shorts(64, 64), ints(0x480000, 0x480000, 0),
                shorts(1), new byte[32], shorts(24, -1), esds);
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), entry), box("stts", ints(0, 1, n, 1)),
                box("stsc", ints(0, 1, 1, n, 1)), box("stsz", ints(0, frame.length, n)), box("stco", ints(0, 1, ftyp.length + 8)));
        byte[] minf = box("minf", box("vmhd", ints(1, 0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1, n), shorts(0x55c4, 0)),
                box("hdlr", ints(0, 0), ascii("vide"), new byte[13]), minf);
        byte[] trak = box("trak", box("tkhd", ints(3, 0, 0, 1, 0, n, 0, 0, 0, 0), matrix, ints(64 << 16, 64 << 16)), mdia);
        byte[] moov = box("moov", box("mvhd", ints(0, 0, 0, 1, n, 0x10000), shorts(0x100, 0), new byte[8], matrix,
                new byte[24], ints(2)), trak);
        return concat(ftyp, box("mdat", concat(frames)), moov);
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] ints(int... v) {
        ByteBuffer b = ByteBuffer.allocate(4 * v.length);
        for (int x : v) {
            b.putInt(x);
        }
        return b.array();
    }

    private static byte[] shorts(int... v) {
        ByteBuffer b = ByteBuffer.allocate(2 * v.length);
        for (int x : v) {
            b.putShort((short) x);
        }
        return b.array();
    }

    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int k = 0; k < v.length; k++) {
            b[k] = (byte) v[k];
        }
        return b;
    }

    /** A 64x64 PNG in a colour taken from the name. */
    static byte[] png(String name) {
        return image(name, "png");
    }

    private static byte[] image(String name, String format) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The package the version answer points at: a small zip archive. */
    static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
