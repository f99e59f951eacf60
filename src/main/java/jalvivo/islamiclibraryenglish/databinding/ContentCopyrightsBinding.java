/*
 * Gives typed access to the content_copyrights layout: a RelativeLayout root with one WebView,
 * exposed through the lower-case field webview. Inflating through inflate or wrapping an existing
 * view through bind both end in bind. bind resolves the WebView once and throws a
 * NullPointerException naming the resource if it is absent.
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

import jalvivo.islamiclibraryenglish.R;

public final class ContentCopyrightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webview;

  private ContentCopyrightsBinding(@NonNull RelativeLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCopyrightsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so it carries no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCopyrightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand next. A null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_copyrights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCopyrightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses R.id.webview in lower case, which must match the ID declared in the layout
      // exactly.
      id = R.id.webview;
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ContentCopyrightsBinding((RelativeLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
