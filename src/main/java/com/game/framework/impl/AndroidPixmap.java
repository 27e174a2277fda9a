/*
 * Wraps a decoded Bitmap, which AndroidGraphics reaches by casting back; both sizes come straight
 * from the bitmap.
 */
package com.game.framework.impl;

import android.graphics.Bitmap;

import com.game.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    final Bitmap bitmap;

    AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }
}
