/*
 * Binds the content_pdf_view layout, a RelativeLayout root holding a MindevPDFViewer and a
 * WebView. inflate inflates the layout and calls bind, which looks up pdfView2 then webview and
 * builds the instance only when both exist; otherwise it throws a NullPointerException with the
 * missing id's name.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mindev.mindev_pdfviewer.MindevPDFViewer;

import jalvivo.islamiclibraryenglish.R;

public final class ContentPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MindevPDFViewer pdfView2;

  @NonNull
  public final WebView webview;

  private ContentPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MindevPDFViewer pdfView2, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pdfView2 = pdfView2;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPdfViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names pdfView2.
      id = R.id.pdfView2;
      MindevPDFViewer pdfView2 = rootView.findViewById(R.id.pdfView2);
      if (pdfView2 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Passes the root cast to RelativeLayout; another root type throws ClassCastException here.
      return new ContentPdfViewBinding((RelativeLayout) rootView, pdfView2, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
