/*
 * Binds the content_settings layout, holding an AdView, three SwitchMaterial switches, a Button, a
 * CardView and a fragmentContainer reference to the RelativeLayout root. inflate inflates the
 * layout and calls bind, which looks up adView, article_notification_switch, clear_button,
 * clear_card_view, hadith_switch and theme_switch in that order. Only when all six are found does
 * it build the instance; the first missing one raises a NullPointerException naming its id.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import jalvivo.islamiclibraryenglish.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final SwitchMaterial articleNotificationSwitch;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final CardView clearCardView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final SwitchMaterial hadithSwitch;

  @NonNull
  public final SwitchMaterial themeSwitch;

  /**
   * Reached only from bind after all six lookups succeeded; fragmentContainer and rootView are
   * passed the same root.
   */
  private ContentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull SwitchMaterial articleNotificationSwitch, @NonNull Button clearButton,
      @NonNull CardView clearCardView, @NonNull RelativeLayout fragmentContainer,
      @NonNull SwitchMaterial hadithSwitch, @NonNull SwitchMaterial themeSwitch) {
    this.rootView = rootView;
    this.adView = adView;
    this.articleNotificationSwitch = articleNotificationSwitch;
    this.clearButton = clearButton;
    this.clearCardView = clearCardView;
    this.fragmentContainer = fragmentContainer;
    this.hadithSwitch = hadithSwitch;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.article_notification_switch;
      SwitchMaterial articleNotificationSwitch = rootView.findViewById(R.id.article_notification_switch);
      if (articleNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(R.id.clear_button);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clear_card_view;
      CardView clearCardView = rootView.findViewById(R.id.clear_card_view);
      if (clearCardView == null) {
        break missingId;
      }

      // The root layout itself serves as the fragment container.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      // No id is set for the root step above, so id still holds clear_card_view until this
      // assignment; a failure from here names hadith_switch or theme_switch.
      id = R.id.hadith_switch;
      SwitchMaterial hadithSwitch = rootView.findViewById(R.id.hadith_switch);
      if (hadithSwitch == null) {
        break missingId;
      }

      id = R.id.theme_switch;
      SwitchMaterial themeSwitch = rootView.findViewById(R.id.theme_switch);
      if (themeSwitch == null) {
        break missingId;
      }

      // The root is cast twice, here and for fragmentContainer; a root that is not a
      // RelativeLayout throws ClassCastException at that first cast, before the hadith_switch
      // lookup.
      return new ContentSettingsBinding((RelativeLayout) rootView, adView,
          articleNotificationSwitch, clearButton, clearCardView, fragmentContainer, hadithSwitch,
          themeSwitch);
    }
    // Example: if theme_switch alone is missing, id holds R.id.theme_switch and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
