/*
 * Gives typed access to the content_book_list layout, whose ConstraintLayout root holds a single
 * WebView. The inflate overloads create the tree and pass it to bind. bind finds the WebView by ID
 * and builds the binding, throwing NullPointerException with the resource name if the view is
 * absent.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jalvivo.islamiclibraryenglish.R;

public final class ContentBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private ContentBookListBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.content_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBookListBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, id can only name webView when the block is exited early.
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, not a RelativeLayout as in similar bindings; any
      // other type throws ClassCastException.
      return new ContentBookListBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
