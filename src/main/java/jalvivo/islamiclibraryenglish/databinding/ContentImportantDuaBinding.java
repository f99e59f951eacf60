/*
 * Gives typed access to the content_important_dua layout: a RelativeLayout root holding an AdView,
 * a RecyclerView and a SpinKitView. The two inflate overloads build the view tree and pass it to
 * bind. bind locates each child once by ID, checks that none is absent, and returns a binding
 * whose final fields keep those references.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import jalvivo.islamiclibraryenglish.R;

public final class ContentImportantDuaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinKit;

  private ContentImportantDuaBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull RecyclerView recyclerView, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentImportantDuaBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentImportantDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the explicit addView below runs when attachToParent is
    // true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.content_important_dua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentImportantDuaBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, the thrown message identifies the first view not
    // found. For example, a layout missing only spin_kit passes the first two checks and reports
    // spin_kit.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ContentImportantDuaBinding((RelativeLayout) rootView, adView, recyclerView,
          spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
