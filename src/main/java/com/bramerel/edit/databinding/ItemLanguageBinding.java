/*
 * Wraps one language row: a ConstraintLayout root holding an inner ConstraintLayout, a flag image,
 * a name label and a selection icon. inflate builds the tree unattached and passes the root to
 * bind. bind finds the four children by id in a fixed order and throws a NullPointerException
 * naming the first one that is missing. getRoot returns the outer layout, while itemLanguage holds
 * the inner one that was found by id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for item_language: flag, name and selection mark of one language row.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView icSelect;

  /**
   * This is the layout found by R.id.itemLanguage under the root. getRoot returns rootView, not
   * this field.
   */
  @NonNull
  public final ConstraintLayout itemLanguage;

  @NonNull
  public final TextView languageName;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flag, @NonNull ImageView icSelect, @NonNull ConstraintLayout itemLanguage, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.flag = flag;
    this.icSelect = icSelect;
    this.itemLanguage = itemLanguage;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when asked.
    // attachToParent true needs a non-null parent, since parent.addView is then called.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it still holds the id that was not found. The
    // searches run flag, icSelect, itemLanguage, languageName, and they stop at the first miss.
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.icSelect;
      ImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      ConstraintLayout itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // The given view must be the ConstraintLayout root of item_language for this cast to
      // succeed.
      return new ItemLanguageBinding((ConstraintLayout) rootView, flag, icSelect, itemLanguage, languageName);
    }
    // getResourceName turns the numeric id into its name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
