/*
 * Binds the content_qurbani_rules layout: a RelativeLayout root with an AdView, a SpinKitView and
 * a WebView. bind, reached directly or through inflate, finds adView, spin_kit and webview in that
 * order and builds the instance only if all three exist; the first absent id is named in a
 * NullPointerException.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import jalvivo.islamiclibraryenglish.R;

public final class ContentQurbaniRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final WebView webview;

  private ContentQurbaniRulesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull SpinKitView spinKit, @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.spinKit = spinKit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQurbaniRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQurbaniRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent, which bind needs;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_qurbani_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQurbaniRulesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only after adView and spin_kit were found, so a failure here names webview.
      id = R.id.webview;
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new ContentQurbaniRulesBinding((RelativeLayout) rootView, adView, spinKit, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
