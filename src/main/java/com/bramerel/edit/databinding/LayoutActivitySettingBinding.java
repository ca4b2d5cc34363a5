/*
 * Wraps the view tree of layout_activity_setting, exposing its ConstraintLayout root and six child
 * views as final fields. Both inflate overloads build the tree through LayoutInflater and hand it
 * to bind. bind resolves every child by ID and either returns a fully populated binding or throws.
 * Because bind is the only caller of the private constructor, a returned instance never holds a
 * null view field.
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

public final class LayoutActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarSetting;

  @NonNull
  public final ImageView buttonSettingCancel;

  @NonNull
  public final TextView settingPrivacyPolicy;

  @NonNull
  public final TextView settingRateApp;

  @NonNull
  public final TextView settingShareApp;

  @NonNull
  public final TextView settingTitle;

  private LayoutActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarSetting, @NonNull ImageView buttonSettingCancel,
      @NonNull TextView settingPrivacyPolicy, @NonNull TextView settingRateApp,
      @NonNull TextView settingShareApp, @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.appbarSetting = appbarSetting;
    this.buttonSettingCancel = buttonSettingCancel;
    this.settingPrivacyPolicy = settingPrivacyPolicy;
    this.settingRateApp = settingRateApp;
    this.settingShareApp = settingShareApp;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it. Passing false makes inflate
    // return the layout's own root rather than parent, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by ID.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the child that was
    // not found. The order is fixed: appbar_setting first, setting_title last.
    missingId: {
      id = R.id.appbar_setting;
      ConstraintLayout appbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (appbarSetting == null) {
        break missingId;
      }

      id = R.id.button_setting_cancel;
      ImageView buttonSettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingCancel == null) {
        break missingId;
      }

      id = R.id.setting_privacy_policy;
      TextView settingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.setting_rate_app;
      TextView settingRateApp = ViewBindings.findChildViewById(rootView, id);
      if (settingRateApp == null) {
        break missingId;
      }

      id = R.id.setting_share_app;
      TextView settingShareApp = ViewBindings.findChildViewById(rootView, id);
      if (settingShareApp == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LayoutActivitySettingBinding((ConstraintLayout) rootView, appbarSetting,
          buttonSettingCancel, settingPrivacyPolicy, settingRateApp, settingShareApp, settingTitle);
    }
    // Names the child that failed the lookup, in package:type/entry form, e.g.
    // "com.bramerel.edit:id/setting_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
