/*
 * Implements many single-method callback interfaces and forwards each call to a static helper
 * elsewhere. The only state is the int mode, fixed at construction. Methods with more than one
 * possible target use mode to choose one. The same number means different things in different
 * methods: 3 picks an easing curve in getInterpolation but is the default case in apply(Object).
 * Methods that never read mode always forward to one fixed helper, whatever mode holds.
 */
package app.dispatch2;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.impl.a3;
import com.applovin.impl.h3;
import com.applovin.impl.j3;
import com.applovin.impl.q2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4;
import com.google.ads.pro.manager.admob.AdmobManager;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.inmobi.media.ub;
import com.bramerel.edit.ui.setting.PhotoSettingActivity;

import java.util.List;

public final class ConfigurableDispatcher implements PurchasesUpdatedListener, OnApplyWindowInsetsListener, Interpolator, Function, h3.a_2, OnAdInspectorClosedListener, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor {
   // Selects which target each callback forwards to.
   public final int mode;

   public ConfigurableDispatcher(int mode) {
      this.mode = mode;
   }

   /**
    * The input is cast to Long before the call, so any other type throws ClassCastException here.
    */
   public Object a(Object value) {
      return j3.b((Long)value);
   }

   /**
    * Ignores mode and always defers to the MaskableFrameLayout helper.
    */
   public CornerSize apply(CornerSize size) {
      return MaskableFrameLayout.a(size);
   }

   public int countLength(Editable editable) {
      return TextInputLayout.b(editable);
   }

   /**
    * The value is cast to Context up front, so a non-Context input fails before either branch
    * runs.
    */
   public String extract(Object value) {
      int currentMode = this.mode;
      Context context = (Context)value;
      // Only mode 28 reaches the c helper; every other value, including 0, uses b.
      switch(currentMode) {
      case 28:
         return FirebaseCommonRegistrar.c(context);
      default:
         return FirebaseCommonRegistrar.b(context);
      }
   }

   /**
    * Modes 3 to 8 each pick one Transition curve; for example, mode 5 returns Transition.f(input).
    * Any other mode, such as 0 or 9, falls through to Transition.b.
    */
   public float getInterpolation(float input) {
      float result;
      switch(this.mode) {
      case 3:
         result = Transition.a(input);
         break;
      case 4:
         result = Transition.h(input);
         break;
      case 5:
         result = Transition.f(input);
         break;
      case 6:
         result = Transition.e(input);
         break;
      case 7:
         result = Transition.c(input);
         break;
      case 8:
         result = Transition.g(input);
         break;
      default:
         result = Transition.b(input);
      }

      return result;
   }

   public void onAdInspectorClosed(AdInspectorError error) {
      AdmobManager.c(error);
   }

   /**
    * Ignores mode, so every instance applies the same insets handling.
    */
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return PhotoSettingActivity.applyWindowInsets(view, insets);
   }

   public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
      // Mode 0 goes to ub.b and every other value goes to ub.a.
      switch(this.mode) {
      case 0:
         ub.b(billingResult, purchases);
         break;
      default:
         ub.a(billingResult, purchases);
      }

   }

   public Object apply(Object input) {
      int currentMode = this.mode;
      // The cast happens once before the switch, so a non-v4 input throws even for modes whose
      // branch would otherwise run.
      Object value = (v4)input;
      // Modes 10 and 12 to 23 are listed; 11 is not. Mode 11, like any other unlisted value, takes
      // the AppLovinNativeAdImpl.u default. Modes 12 to 16 use q2 helpers and 17 to 23 use b_2
      // helpers.
      switch(currentMode) {
      case 10:
         value = a3.h((v4)value);
         break;
      case 12:
         value = q2.u((v4)value);
         break;
      case 13:
         value = q2.y((v4)value);
         break;
      case 14:
         value = q2.x((v4)value);
         break;
      case 15:
         value = q2.v((v4)value);
         break;
      case 16:
         value = q2.w((v4)value);
         break;
      case 17:
         value = com.applovin.impl.sdk.ad.b_2.H((v4)value);
         break;
      case 18:
         value = com.applovin.impl.sdk.ad.b_2.I((v4)value);
         break;
      case 19:
         value = com.applovin.impl.sdk.ad.b_2.u((v4)value);
         break;
      case 20:
         value = com.applovin.impl.sdk.ad.b_2.y((v4)value);
         break;
      case 21:
         value = com.applovin.impl.sdk.ad.b_2.G((v4)value);
         break;
      case 22:
         value = com.applovin.impl.sdk.ad.b_2.D((v4)value);
         break;
      case 23:
         value = com.applovin.impl.sdk.ad.b_2.J((v4)value);
         break;
      default:
         value = AppLovinNativeAdImpl.u((v4)value);
      }

      return value;
   }
}
