// Stand-in for the mindev PDF viewer (not served): an empty view that layouts can hold.
package com.mindev.mindev_pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MindevPDFViewer extends View {
    public MindevPDFViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
