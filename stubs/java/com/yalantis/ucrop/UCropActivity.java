// Stand-in for uCrop (com.yalantis.ucrop, not served on Maven Central): the crop screen. It crops
// the centre of the source picture to the asked aspect ratio at once, writes it to the output Uri
// as JPEG and hands the output back; a picture that can't be read answers UCrop.RESULT_ERROR.
// Needs <activity android:name="com.yalantis.ucrop.UCropActivity"/> in the manifest.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        Intent result = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output);
        setResult(crop(input, output, ratioX, ratioY) ? RESULT_OK : UCrop.RESULT_ERROR, result);
        finish();
    }

    private boolean crop(Uri input, Uri output, float ratioX, float ratioY) {
        if (input == null || output == null) {
            return false;
        }
        Bitmap src;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            src = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return false;
        }
        if (src == null) {
            return false;
        }
        // 取中间区域, 宽高比按ratioX:ratioY; 没设比例时保持原图
        int width = src.getWidth();
        int height = src.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = (int) (height * ratioX / ratioY);
            } else {
                height = (int) (width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - width) / 2, (src.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        // a file Uri (uCrop's usual output) is written as a file, as for a file Uri openInputStream reads one
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            return out != null && cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
