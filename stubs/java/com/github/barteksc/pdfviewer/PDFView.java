// Stand-in for android-pdf-viewer (com.github.barteksc, its pdfium is device-only): shows one page
// at a time, drawn with android.graphics.pdf.PdfRenderer where the platform can; a vertical fling
// turns the page when swipe is on. Where PdfRenderer finds no pages (off a device) the pages are
// counted from the file's "/Type /Page" objects, so page changes still reach the listener, and each
// page shows as a plain placeholder: a white framed sheet in the page's proportions (its MediaBox)
// with its page number; nothing of the file's content is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The library decodes with pdfium on a background task and scrolls through all pages; this stub
 * loads synchronously in load(), shows a single page bitmap, and changes pages only by a vertical
 * fling.
 */
public class PDFView extends FrameLayout {

    private static final Pattern PAGE_OBJ = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    private final ImageView mPageView;
    private final GestureDetector mGesture;

    private File mFile;
    private int mPage;
    private int mPageCount;
    // 页面宽高比(高/宽), 默认A4
    private float mPageRatio = 842f / 595f;
    private boolean mSwipe = true;
    private OnPageChangeListener mPageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPageView = new ImageView(context);
        mPageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mPageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!mSwipe) {
                    return false;
                }
                // 上滑下一页, 下滑上一页
                jumpTo(velocityY < 0 ? mPage + 1 : mPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void jumpTo(int page) {
        if (page < 0 || page >= mPageCount) {
            return;
        }
        mPage = page;
        mPageView.setImageBitmap(renderPage(page));
        if (mPageListener != null) {
            mPageListener.onPageChanged(mPage, mPageCount);
        }
    }

    /**
     * PdfRenderer给出的页数; 为0时按文件里的页对象计数
     */
    private int countPages() {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() > 0) {
                return renderer.getPageCount();
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // 不是PDF或平台无法解析, 下面按文件内容计数
        }
        int count = 0;
        try (InputStream in = new FileInputStream(mFile)) {
            byte[] data = new byte[(int) mFile.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            String text = new String(data, 0, off, "ISO-8859-1");
            Matcher matcher = PAGE_OBJ.matcher(text);
            while (matcher.find()) {
                count++;
            }
            Matcher box = MEDIA_BOX.matcher(text);
            if (box.find()) {
                float width = Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
                float height = Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
                // The first MediaBox in the file sets the proportions of every placeholder page; a
                // box with zero width or height keeps the A4 default.
                mPageRatio = width > 0 && height > 0 ? height / width : mPageRatio;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 平台能画时返回该页的图, 否则返回占位页
     */
    private Bitmap renderPage(int index) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (index >= renderer.getPageCount()) {
                return placeholderPage(index);
            }
            try (PdfRenderer.Page page = renderer.openPage(index)) {
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            return placeholderPage(index);
        }
    }

    /**
     * 占位页: 按页面比例的白纸, 灰色边框, 中间写页码
     */
    private Bitmap placeholderPage(int index) {
        int width = getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, (int) (width * mPageRatio)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(bitmap.getWidth() / 12f);
        canvas.drawText((index + 1) + " / " + mPageCount, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, paint);
        return bitmap;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipe = true;
        private OnPageChangeListener listener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            listener = onPageChangeListener;
            return this;
        }

        public void load() {
            mFile = file;
            mSwipe = swipe;
            mPageListener = listener;
            mPageCount = countPages();
            // The listener hears the starting page before load() returns; with no pages found,
            // jumpTo rejects index 0, so nothing is shown or reported.
            jumpTo(Math.max(0, Math.min(defaultPage, mPageCount - 1)));
        }
    }
}
