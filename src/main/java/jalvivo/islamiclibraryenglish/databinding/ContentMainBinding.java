/*
 * Holds typed references to the eleven child views of the content_main layout and to its
 * RelativeLayout root. Callers get an instance from an inflate method, which inflates the layout
 * and hands it to bind, or by calling bind on a view they already have. bind resolves each id in a
 * fixed order and passes the views to the private constructor, so an instance exists only when
 * every listed view was found; otherwise it throws, naming the first id it could not find.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import jalvivo.islamiclibraryenglish.R;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; it is the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView appLink;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout notFoundLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button refresh;

  @NonNull
  public final RelativeLayout shareAppLayout;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after every lookup returned a non-null view, so the NonNull marks on the
   * public fields hold for any instance.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView appLink, @NonNull Button back, @NonNull TextView bookName,
      @NonNull TextView message, @NonNull RelativeLayout notFoundLayout,
      @NonNull PDFView pdfView, @NonNull Button refresh, @NonNull RelativeLayout shareAppLayout,
      @NonNull SpinKitView spinKit, @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.appLink = appLink;
    this.back = back;
    this.bookName = bookName;
    this.message = message;
    this.notFoundLayout = notFoundLayout;
    this.pdfView = pdfView;
    this.refresh = refresh;
    this.shareAppLayout = shareAppLayout;
    this.spinKit = spinKit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a
   * hierarchy itself.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which is
    // the view bind must search and cast; attaching is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below; the views are checked in the fixed order written here.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_link;
      TextView appLink = rootView.findViewById(R.id.app_link);
      if (appLink == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(R.id.book_name);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.not_found_layout;
      RelativeLayout notFoundLayout = rootView.findViewById(R.id.not_found_layout);
      if (notFoundLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share_app_layout;
      RelativeLayout shareAppLayout = rootView.findViewById(R.id.share_app_layout);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      return new ContentMainBinding((RelativeLayout) rootView, adView, appLink, back, bookName,
          message, notFoundLayout, pdfView, refresh, shareAppLayout, spinKit, webview);
    }
    // Example: if adView, app_link and back resolve but book_name does not, id still holds
    // R.id.book_name at the break, so the message names book_name and later ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
