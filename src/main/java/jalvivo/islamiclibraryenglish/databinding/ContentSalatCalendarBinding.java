/*
 * Wraps the content_salat_calendar layout, whose binding holds only its ConstraintLayout root and
 * no child views; inflate passes the inflated root to bind, which checks it for null and casts it.
 */
package jalvivo.islamiclibraryenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jalvivo.islamiclibraryenglish.R;

public final class ContentSalatCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSalatCalendarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSalatCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSalatCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_salat_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSalatCalendarBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null argument or a root that is not a ConstraintLayout are
    // the only failures.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSalatCalendarBinding((ConstraintLayout) rootView);
  }
}
