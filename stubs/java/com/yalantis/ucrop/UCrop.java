// Stand-in for uCrop (com.yalantis.ucrop, not served on Maven Central): builds the crop Intent for
// UCropActivity, the stand-in's crop screen, and reads its output back. The options are carried
// in the Intent; the stand-in's crop only uses the aspect ratio.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the crop Intent much as the library does, but Options has only these setters and there is
 * no getError to read the cause of a RESULT_ERROR result.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Intent mCropIntent = new Intent();
    private final Bundle mCropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        mCropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        // Always starts this package's UCropActivity with REQUEST_CROP; the library's
        // start(Activity, int) overload for another request code is absent.
        mCropIntent.setClass(activity, UCropActivity.class);
        mCropIntent.putExtras(mCropOptionsBundle);
        activity.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * 裁剪界面的外观选项
     */
    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            mOptionBundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setToolbarTitle(String text) {
            mOptionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", text);
        }

        public void setCropGridStrokeWidth(int width) {
            mOptionBundle.putInt("com.yalantis.ucrop.CropGridStrokeWidth", width);
        }

        public void setCropFrameStrokeWidth(int width) {
            mOptionBundle.putInt("com.yalantis.ucrop.CropFrameStrokeWidth", width);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            mOptionBundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setOvalDimmedLayer(boolean isOval) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.OvalDimmedLayer", isOval);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setToolbarWidgetColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setDimmedLayerColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.DimmedLayerColor", color);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setCropGridColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.CropGridColor", color);
        }

        public void setCropFrameColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.CropFrameColor", color);
        }
    }
}
