/*
 * Writes a scaled, re-encoded JPEG copy of an image beside the original, copies its EXIF tags and
 * asks the media scanner to index the copy. compress first decodes the whole file, scales both
 * sides by the level's target percentage, converts to RGB_565 and encodes at the level's quality.
 * Only after that does it choose the output name and write the bytes, with saveExif running once
 * the file is on disk.
 */
package com.lanriza.clean.smasher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class ImageCompresser {

    public static final String KEY_COMPRESS = "_zl_compressed_";

    public static Context mContext = null;

    /**
     * The context is fetched once and then cached in the static field.
     */
    public static Context getContext() {
        if (mContext == null)
            mContext = Utils.getApplicationByReflection();
        return mContext;
    }


    /**
     * Returns true only when the compressed copy was written; false when the input is missing,
     * can't be decoded as an image or the copy can't be written.
     */
    public static boolean compress(String inputPath, ImageCompressLevel level) {
        File inputFile = new File(inputPath);
        if (!inputFile.exists()) {
            return false;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(inputPath);
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = level.getQuality();
        int scaleRate = level.getTargetLevel();
        // Width 1080 at rate 50 gives 540; an image a few pixels wide keeps at least 1 pixel.
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * scaleRate / 100), Math.max(1, bitmap.getHeight() * scaleRate / 100), true);
        // RGB_565 has no alpha and uses two bytes per pixel; the JPEG is encoded from this copy.
        bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        try {
            String outputPath;
            // Example: "/sdcard/a.png" becomes "/sdcard/a_zl_compressed_<mark>.jpg", cut at the
            // last dot. Names with no dot, or starting with one, keep the whole path before the
            // suffix.
            if (inputFile.getName().indexOf(".") > 0) {
                outputPath = inputPath.substring(0, inputPath.lastIndexOf(".")) + KEY_COMPRESS + level.getMark() + ".jpg";
            } else {
                outputPath = inputPath + KEY_COMPRESS + level.getMark() + ".jpg";
            }

            File outputFile = new File(outputPath);

            // An existing file of that name is overwritten, since FileOutputStream truncates it.
            if (!outputFile.exists())
                outputFile.createNewFile();

            try (FileOutputStream fos = new FileOutputStream(outputPath)) {
                fos.write(baos.toByteArray());
            }
            // If saveExif throws, the catch below makes compress return false even though the JPEG
            // is already written.
            saveExif(inputPath, outputPath);
            new SingleMediaScanner(getContext(), outputFile);
            Logger.d("compress success,outFile>" + outputPath + " ,exist>" + outputFile.exists());
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存exif信息
     */
    public static void saveExif(String inputFilePath, String outputFilePath) throws Exception {
        ExifInterface oldExif = new ExifInterface(inputFilePath);
        ExifInterface newExif = new ExifInterface(outputFilePath);

        //利用反射读取ExifInterface里所有TAG为静态字符串
        Field[] fields = ExifInterface.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            String fieldName = fields[i].getName();
            if (!TextUtils.isEmpty(fieldName) && fieldName.startsWith("TAG")) {
                String fieldValue = fields[i].get(ExifInterface.class).toString();
                String attribute = oldExif.getAttribute(fieldValue);
                if (attribute != null) {
                    newExif.setAttribute(fieldValue, attribute);
                }
            }
        }

        newExif.saveAttributes();
    }
}
