/*
 * Opens streams on files in the app's private files folder; callers own the streams and close
 * them.
 */
package com.game.framework.impl;

import android.content.Context;

import com.game.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {
    final File folder;

    AndroidFileIO(Context context) {
        // The folder is resolved once. Names are relative to it, so ".talkingmonkey" is a file
        // directly inside it.
        folder = context.getFilesDir();
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return new FileInputStream(new File(folder, fileName));
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // FileOutputStream truncates an existing file, so each save replaces the whole content.
        return new FileOutputStream(new File(folder, fileName));
    }
}
