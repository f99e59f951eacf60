/*
 * Gives typed access to the content_home layout: a RelativeLayout root with an AdView, a
 * MeowBottomNavigation bar and a nested RelativeLayout used as a fragment container. Every path to
 * an instance goes through bind, called either directly or after inflation. bind checks the three
 * children in order and keeps them in final fields, so code holding the binding can use the bar
 * and the container without looking them up again.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.ads.AdView;

import jalvivo.islamiclibraryenglish.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MeowBottomNavigation bottomNavigation;

  /**
   * This is a child of the root found by ID, not the root itself, which stays private behind
   * getRoot.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  private ContentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull MeowBottomNavigation bottomNavigation,
      @NonNull RelativeLayout fragmentContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no container layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params while attaching stays manual.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go adView, bottom_navigation, then fragment_container, each setting id first. If
    // bottom_navigation is absent, the exception names it and fragment_container is never
    // searched.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      MeowBottomNavigation bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // The typed assignment requires the view with this ID to be a RelativeLayout; a different
      // widget type throws ClassCastException rather than returning null.
      RelativeLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The outer root is also cast to RelativeLayout, so both the root and the container must
      // have that type.
      return new ContentHomeBinding((RelativeLayout) rootView, adView, bottomNavigation,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
