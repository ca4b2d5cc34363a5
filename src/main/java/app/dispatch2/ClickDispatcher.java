/*
 * Forwards view clicks to static handlers for many screens and ad views, so one listener class
 * serves many buttons. An instance is built with a target and a kind and then set as a view's
 * click listener. On each click, the switch picks the handler for kind and passes it target, cast
 * to that handler's type, together with the clicked view. Kinds 0 to 25 each have an explicit
 * case, and any other value, such as 26 or a negative number, reaches the UpdateDialog handler.
 */
package app.dispatch2;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.ads.pro.max.MaxNativeAds;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.survey.dialog.SurveyDialog;
import com.google.update.UpdateDialog;
import com.inmobi.media.A2;
import com.inmobi.media.e9;
import com.bramerel.edit.adapter.PhotoBannerAdapter;
import com.bramerel.edit.adapter.PhotoImageAdapter;
import com.bramerel.edit.adapter.PhotoImageGridAdapter;
import com.bramerel.edit.model.PhotoBanner;
import com.bramerel.edit.ui.collage.view.BackgroundPickerFragment;
import com.bramerel.edit.ui.home.view.MyVideoFragment;
import com.bramerel.edit.ui.home.view.PhotoTrendingFragment;
import com.bramerel.edit.ui.language.LanguageActivity;
import com.bramerel.edit.ui.onboard.NativeFullScreenDialog;
import com.bramerel.edit.ui.onboard.fragment.Onboard1Fragment;
import com.bramerel.edit.ui.onboard.fragment.Onboard2Fragment;
import com.bramerel.edit.ui.onboard.fragment.Onboard3Fragment;
import com.bramerel.edit.ui.removebg.PhotoTutorialActivity;
import com.bramerel.edit.ui.template.view.PhotoTemplateActivity;
import com.bramerel.edit.ui.video.view.ChooseImageActivity;
import com.bramerel.edit.ui.video.view.ChooseImageFragment;
import com.bramerel.edit.ui.video.view.SlideShowActivity;
import com.bramerel.edit.ui.video.view.UploadImagesFragment;
import com.bramerel.edit.ui.video.view.VideoActivity;
import com.bramerel.edit.ui.video.view.toolfragment.MusicFragment;

/**
 * Click listener that forwards the clicked view and {@code target} to the
 * handler selected by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, so a given instance sends every click to the same handler.
     */
    public final int kind;
    /**
     * Cast on each click; its runtime type must match the case kind selects, or the click throws
     * ClassCastException inside the listener.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) { case 0: A2.a((A2) target, view); break;
            case 1: e9.a((e9) target, view); break;
            // Here target is the navigation directions object rather than a screen, passed
            // together with the clicked view.
            case 2: Navigation.c((NavDirections) target, view); break;
            case 3: MaxNativeAdView.b((MaxNativeAd) target, view); break;
            // Kind 3 passes a MaxNativeAd to a method on MaxNativeAdView, while kind 4 passes a
            // MaxNativeAdView, so the two cases need different target types despite the shared
            // names.
            case 4: MaxNativeAds.hideAdView((MaxNativeAdView) target, view); break;
            case 5: MaterialDatePicker.b((MaterialDatePicker) target, view); break;
            // The static handler on the nested view holder receives the banner model, not the
            // holder.
            case 6: PhotoBannerAdapter.BannerViewHolder.onBannerClick((PhotoBanner) target, view); break;
            case 7: PhotoImageAdapter.forwardCameraClick((PhotoImageAdapter) target, view); break;
            case 8: PhotoImageGridAdapter.forwardCameraClick((PhotoImageGridAdapter) target, view); break;
            case 9: BackgroundPickerFragment.onGetButtonClicked((BackgroundPickerFragment) target, view); break;
            case 10: MyVideoFragment.onViewClicked((MyVideoFragment) target, view); break;
            case 11: PhotoTrendingFragment.onOverlayClicked((PhotoTrendingFragment) target, view); break;
            case 12: LanguageActivity.onDoneClick((LanguageActivity) target, view); break;
            case 13: NativeFullScreenDialog.onCloseButtonClicked((NativeFullScreenDialog) target, view); break;
            case 14: Onboard1Fragment.onNextClicked((Onboard1Fragment) target, view); break;
            case 15: Onboard2Fragment.onNextClicked((Onboard2Fragment) target, view); break;
            case 16: Onboard3Fragment.onNextClicked((Onboard3Fragment) target, view); break;
            case 17: PhotoTutorialActivity.closeTutorial((PhotoTutorialActivity) target, view); break;
            case 18: PhotoTemplateActivity.onBackClicked((PhotoTemplateActivity) target, view); break;
            case 19: ChooseImageActivity.onApplyClicked((ChooseImageActivity) target, view); break;
            case 20: ChooseImageFragment.onBackClicked((ChooseImageFragment) target, view); break;
            case 21: SlideShowActivity.handleToolbarClick((SlideShowActivity) target, view); break;
            case 22: UploadImagesFragment.onSendClicked((UploadImagesFragment) target, view); break;
            case 23: VideoActivity.finishOnClick((VideoActivity) target, view); break;
            case 24: MusicFragment.onCloseClick((MusicFragment) target, view); break;
            case 25: SurveyDialog.onViewClicked((SurveyDialog) target, view); break;
            // Any kind outside 0 to 25 lands here, so such an instance whose target is not an
            // UpdateDialog fails its cast on the first click.
            default: UpdateDialog.onViewClicked((UpdateDialog) target, view); break;
        }
    }
}
