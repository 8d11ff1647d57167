// Replacement of the app's server (which can't be had): the media it hands out, all made here in
// code and never fetched: a few seconds of tone as WAV for each audio, a plain-coloured PNG for
// each cover, and a small package file for the app update.
package com.dranolor.travel.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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

    /** A 64x64 PNG in a colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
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
