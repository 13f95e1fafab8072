// Stand-in for android-pdf-viewer (com.github.barteksc, its pdfium is device-only): shows one page
// at a time, drawn with android.graphics.pdf.PdfRenderer where the platform can; a vertical fling
// turns the page when swipe is on. Where PdfRenderer finds no pages (off a device) the pages are
// counted from the file's "/Type /Page" objects, so page changes still reach the listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

public class PDFView extends FrameLayout {

    private static final Pattern PAGE_OBJ = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final ImageView mPageView;
    private final GestureDetector mGesture;

    private File mFile;
    private int mPage;
    private int mPageCount;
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
            Matcher matcher = PAGE_OBJ.matcher(new String(data, 0, off, "ISO-8859-1"));
            while (matcher.find()) {
                count++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 平台能画时返回该页的图, 否则返回null
     */
    private Bitmap renderPage(int index) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (index >= renderer.getPageCount()) {
                return null;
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
            return null;
        }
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
            jumpTo(Math.max(0, Math.min(defaultPage, mPageCount - 1)));
        }
    }
}
