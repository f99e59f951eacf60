/*
 * Binds the content_notification_details layout and keeps typed references to its five views, an
 * AdView, three TextViews and an ImageView, under a RelativeLayout root. Both inflate paths end in
 * bind, which resolves adView, body, external_link, feature_image and title in that order and
 * passes them to the private constructor. The first id that finds no view stops the sequence and
 * is reported in a NullPointerException.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jalvivo.islamiclibraryenglish.R;

public final class ContentNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView externalLink;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all five lookups succeeded, so no field of an instance holds null.
   */
  private ContentNotificationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AdView adView, @NonNull TextView body, @NonNull TextView externalLink,
      @NonNull ImageView featureImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.adView = adView;
    this.body = body;
    this.externalLink = externalLink;
    this.featureImage = featureImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationDetailsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.external_link;
      TextView externalLink = rootView.findViewById(R.id.external_link);
      if (externalLink == null) {
        break missingId;
      }

      id = R.id.feature_image;
      ImageView featureImage = rootView.findViewById(R.id.feature_image);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ContentNotificationDetailsBinding((RelativeLayout) rootView, adView, body,
          externalLink, featureImage, title);
    }
    // Example: if only feature_image is missing, id holds R.id.feature_image here and title was
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
