// Stand-in for PhotoView (com.bm.library, not served on Maven Central): an ImageView that, once
// enable() is called, zooms the picture with a pinch between 1x and 3x.
package com.bm.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zoom here is only a pinch that scales the whole view between 1x and 3x, with no panning or
 * double-tap; once enabled, every touch is consumed.
 */
@SuppressLint("AppCompatCustomView")
public class PhotoView extends ImageView {

    private boolean mEnabled;
    private float mScale = 1f;
    private ScaleGestureDetector mDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 打开缩放手势
     */
    public void enable() {
        mEnabled = true;
        if (mDetector == null) {
            mDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    mScale = Math.max(1f, Math.min(3f, mScale * detector.getScaleFactor()));
                    setScaleX(mScale);
                    setScaleY(mScale);
                    return true;
                }
            });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEnabled) {
            mDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
