// Stand-in for the barteksc Android PDF viewer: the real one renders with native pdfium, which no
// JVM loads. This plain renderer opens the file with PDFBox in load(), so getPageCount() is the
// file's real page count (0 for a missing or broken file), getCurrentPage() starts at the default
// page, and the chosen swipe direction and night mode are kept; it draws the current page's number.
// load() finishes at once, so isRecycled() (no document open) is true only when the file failed.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private boolean swipeVertical = true;
    private boolean nightMode;
    private boolean recycled = true;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        paint.setTextSize(48);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setMaxZoom(float maxZoom) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount > 0) {
            paint.setColor(nightMode ? Color.WHITE : Color.BLACK);
            canvas.drawText((currentPage + 1) + " / " + pageCount, 32, 96, paint);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private boolean nightMode;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator linkHandler(LinkHandler linkHandler) {
            return this;
        }

        public void load() {
            try (PDDocument document = Loader.loadPDF(file)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                pageCount = 0;
            }
            recycled = pageCount == 0;
            currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
            swipeVertical = !swipeHorizontal;
            PDFView.this.nightMode = nightMode;
            setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
            invalidate();
        }
    }
}
