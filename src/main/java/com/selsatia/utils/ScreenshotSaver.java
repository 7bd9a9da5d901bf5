package com.selsatia.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.util.zip.Deflater;

/**
 * Writes what is on the screen to a PNG file.
 */
public final class ScreenshotSaver {

	public static void saveScreenshot(FileHandle file) {
		// Reads the back buffer in pixels, which can differ from the window's logical size on
		// high-density displays. It must run on the render thread, where the GL context is
		// current.
		Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getBackBufferWidth(),
				Gdx.graphics.getBackBufferHeight());
		// The frame buffer is read bottom row first, so the rows are flipped while writing.
		PixmapIO.writePNG(file, pixmap, Deflater.DEFAULT_COMPRESSION, true);
		// A Pixmap holds native memory, so it is freed as soon as the file is written.
		pixmap.dispose();
	}
}
