package com.jalvanex.consumer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo so its longer side is at most MAX_SIDE pixels, turns it upright from its EXIF
 * orientation and writes it in the chosen format and quality under the cache folder "images".
 */
public class Compressor {

    private static final int MAX_SIDE = 1280;

    private final File mDestinationDirectory;
    private int mQuality = 80;
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;

    public Compressor(Context context) {
        mDestinationDirectory = new File(context.getCacheDir(), "images");
    }

    public Compressor setQuality(int quality) {
        mQuality = quality;
        return this;
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        mCompressFormat = compressFormat;
        return this;
    }

    /**
     * @return the new file; the source is left as it is
     * @throws IOException when the source is missing or is not an image, or the file cannot be written
     */
    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        if (imageFile == null || !imageFile.exists()) {
            throw new IOException("Image file not found: " + imageFile);
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a readable image: " + imageFile);
        }

        // Decoding at a power-of-two step first keeps a large camera photo from filling memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap decoded = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("Not a readable image: " + imageFile);
        }

        Bitmap result = scaleAndRotate(decoded, readRotation(imageFile));

        if (!mDestinationDirectory.exists() && !mDestinationDirectory.mkdirs()) {
            throw new IOException("Cannot create " + mDestinationDirectory);
        }
        File compressedFile = new File(mDestinationDirectory, compressedFileName);
        FileOutputStream out = new FileOutputStream(compressedFile);
        try {
            if (!result.compress(mCompressFormat, mQuality, out)) {
                compressedFile.delete();
                throw new IOException("Could not encode " + compressedFile);
            }
        } finally {
            out.close();
            if (result != decoded) {
                result.recycle();
            }
            decoded.recycle();
        }
        return compressedFile;
    }

    private static int calculateInSampleSize(int width, int height) {
        int inSampleSize = 1;
        while (Math.max(width, height) / (inSampleSize * 2) >= MAX_SIDE) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static int readRotation(File imageFile) {
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            return exif.getRotationDegrees();
        } catch (IOException e) {
            // No readable EXIF block: the picture is taken as already upright.
            return 0;
        }
    }

    private static Bitmap scaleAndRotate(Bitmap bitmap, int rotation) {
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale == 1f && rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
