package com.game.framework;

/**
 * Draws into the 480x800 frame buffer.
 */
public interface Graphics {
    enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }

    Pixmap newPixmap(String fileName, PixmapFormat format);

    void drawPixmap(Pixmap pixmap, float x, float y);

    void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight);

    /**
     * Draws the source part stretched to dstWidth by dstHeight; alpha runs from 0 (clear) to 1.
     */
    void drawScaledPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
                          int dstWidth, int dstHeight, float alpha);

    void drawRect(int x, int y, int width, int height, int color);

    void drawText(String text, int x, int y);

    void drawLabel(String text, int x, int y);
}
