/*
 * TextView that shows one compound drawable, sized and placed from XML attributes. init reads the
 * width, height, drawable and direction from the DrawableTextView styleable and hands them to
 * drawDrawable, which can also be called directly at run time.
 */
package com.fendetor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fendetor.rock.R;

public class DrawableTextView extends AppCompatTextView {

    /**
     * The direction codes are 1, 2, 3 and 4 (TOP is 1 shifted left once). drawDrawable matches
     * them in a switch, so any other value draws nothing.
     */
    public static final int LEFT = 0x01;
    public static final int TOP = 0x01 << 1;
    public static final int RIGHT = 0x03;
    public static final int BOTTOM = 0x04;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if(attrs!=null){
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
            // Values are read by raw index into the styleable array, and the attribute declaration
            // fixes which index holds which attribute.
            int width = attributes.getDimensionPixelSize(3, 0);
            int height = attributes.getDimensionPixelSize(0, 0);
            Drawable drawable = attributes.getDrawable(2);
            // The direction defaults to LEFT when the attribute is absent.
            int direction = attributes.getInt(1, LEFT);
            // recycle releases the TypedArray, so every value is read before this call.
            attributes.recycle();
            drawDrawable(drawable, width, height, direction);
        }
    }

    public void drawDrawable(Drawable drawable, int width, int height, int direction){
        // A null drawable leaves the current compound drawables unchanged.
        if(drawable!=null){
            // Bounds are set only when both sizes are non-zero; for example, 24 and 24 give
            // (0,0,24,24). Otherwise setCompoundDrawables uses whatever bounds the drawable
            // already has.
            if(width!=0 && height!=0){
                drawable.setBounds(0, 0, width, height);
            }
            switch (direction) {
                case LEFT:
                    setCompoundDrawables(drawable, null, null, null);
                    break;
                case TOP:
                    setCompoundDrawables(null, drawable, null, null);
                    break;
                case RIGHT:
                    setCompoundDrawables(null, null, drawable, null);
                    break;
                case BOTTOM:
                    setCompoundDrawables(null, null, null, drawable);
                    break;
                default:
                    break;
            }
        }
    }
}
