/*
 * Draws pixmaps, rectangles and text onto one Canvas over the shared frame buffer, and decodes
 * asset pictures into AndroidPixmaps. Every call reuses one Paint and two Rects, so calls have to
 * come from one thread at a time, as they do from the render thread's present.
 */
package com.game.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.game.framework.Graphics;
import com.game.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    final AssetManager assets;
    final Canvas canvas;
    final Paint paint = new Paint();
    final Rect srcRect = new Rect();
    final Rect dstRect = new Rect();

    AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        canvas = new Canvas(frameBuffer);
    }

    /**
     * Throws when the asset can't be read, so a loader that stops half way loads again next time.
     */
    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For ARGB8888, inPreferredConfig keeps BitmapFactory's default, ARGB_8888.
        if (format == PixmapFormat.RGB565)
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        else if (format == PixmapFormat.ARGB4444)
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = null;
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
        }
        // A read error leaves bitmap null, so a missing asset and data that can't be decoded end
        // in the same RuntimeException.
        if (bitmap == null)
            throw new RuntimeException("Couldn't load the picture " + fileName);
        return new AndroidPixmap(bitmap);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, float x, float y) {
        // A null paint draws fully opaque, whatever alpha drawScaledPixmap last set on the shared
        // paint.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Equal source and destination sizes copy the source part unscaled at full alpha.
        drawScaledPixmap(pixmap, (int) x, (int) y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight, 1);
    }

    @Override
    public void drawScaledPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
                                 int dstWidth, int dstHeight, float alpha) {
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + dstWidth, y + dstHeight);
        // An alpha of 0.5 gives (int) 127.5, which is 127.
        paint.setAlpha((int) (alpha * 255));
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        // Width and height become the right and bottom edges, so a 10 by 10 rect at 5,5 spans from
        // 5,5 to 15,15.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawText(String text, int x, int y) {
        // Help text and labels differ only in size, 30 against 24; y is the text's baseline.
        drawText(text, x, y, 30);
    }

    @Override
    public void drawLabel(String text, int x, int y) {
        drawText(text, x, y, 24);
    }

    private void drawText(String text, int x, int y, float size) {
        // setColor also makes the paint opaque again, undoing any alpha that drawScaledPixmap set.
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }
}
