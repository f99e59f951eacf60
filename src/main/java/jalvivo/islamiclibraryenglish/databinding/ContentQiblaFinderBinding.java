/*
 * Binds the content_qibla_finder layout, keeping references to an AdView, two TextViews, an
 * ImageView and a Button below a RelativeLayout root. inflate inflates the layout and delegates to
 * bind, which resolves adView, ayat_1, qibla_compass, refresh_button and refresh_text in that
 * order. Only when all five are found does it call the private constructor; the first miss raises
 * a NullPointerException naming that id.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jalvivo.islamiclibraryenglish.R;

public final class ContentQiblaFinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView ayat1;

  @NonNull
  public final ImageView qiblaCompass;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TextView refreshText;

  /**
   * Called only from bind with five non-null views, which the NonNull field marks rely on.
   */
  private ContentQiblaFinderBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView ayat1, @NonNull ImageView qiblaCompass, @NonNull Button refreshButton,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.adView = adView;
    this.ayat1 = ayat1;
    this.qiblaCompass = qiblaCompass;
    this.refreshButton = refreshButton;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout root, the view bind casts;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.content_qibla_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQiblaFinderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ayat_1;
      TextView ayat1 = rootView.findViewById(R.id.ayat_1);
      if (ayat1 == null) {
        break missingId;
      }

      id = R.id.qibla_compass;
      ImageView qiblaCompass = rootView.findViewById(R.id.qibla_compass);
      if (qiblaCompass == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      // findViewById is generic, so its result is cast to Button on assignment; a view with this
      // id of another type throws ClassCastException instead of reaching the null check.
      Button refreshButton = rootView.findViewById(R.id.refresh_button);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = rootView.findViewById(R.id.refresh_text);
      if (refreshText == null) {
        break missingId;
      }

      return new ContentQiblaFinderBinding((RelativeLayout) rootView, adView, ayat1, qiblaCompass,
          refreshButton, refreshText);
    }
    // Example: if refresh_button is missing, id holds R.id.refresh_button and refresh_text is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
