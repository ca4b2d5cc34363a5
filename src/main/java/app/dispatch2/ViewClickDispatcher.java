/*
 * Implements one click listener that keeps a target and an argument as Objects. On a click it
 * casts both and calls the handler picked by kind, along with the clicked view. Twenty-four
 * numbered kinds and a default branch reach ad, permission, snackbar, crop, survey and adapter
 * handlers. A target and argument pair that does not match its kind fails with ClassCastException
 * only when the view is clicked.
 */
package app.dispatch2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.ads.pro.max.MaxNativeAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.survey.dialog.SurveyDialog;
import com.inmobi.media.D8;
import com.inmobi.media.d8;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.bramerel.edit.adapter.BackgroundCollectionAdapter;
import com.bramerel.edit.adapter.ImageBlurAdapter;
import com.bramerel.edit.adapter.PhotoAlbumAdapter;
import com.bramerel.edit.adapter.PhotoChooseTemplateAdapter;
import com.bramerel.edit.adapter.PhotoFilterCategoryAdapter;
import com.bramerel.edit.adapter.PhotoFilterItemAdapter;
import com.bramerel.edit.adapter.PhotoImageAdapter;
import com.bramerel.edit.adapter.PhotoImageGridAdapter;
import com.bramerel.edit.adapter.PhotoSelectedImageAdapter;
import com.bramerel.edit.adapter.PhotoSpringMaskAdapter;
import com.bramerel.edit.adapter.PhotoTemplateCollectionAdapter;
import com.bramerel.edit.adapter.RatioControlAdapter;
import com.bramerel.edit.data.entity.PhotoCachedFilter;
import com.bramerel.edit.data.model.PhotoTemplate;
import com.bramerel.edit.data.model.VideoObject;
import com.bramerel.edit.databinding.FragmentThankFeedbackDialogBinding;
import com.bramerel.edit.model.PhotoAlbum;
import com.bramerel.edit.model.PhotoBackgroundCollection;
import com.bramerel.edit.model.PhotoImageItem;
import com.bramerel.edit.model.PhotoMediaImage;
import com.bramerel.edit.ui.home.adapter.GalleryAdapter;
import com.bramerel.edit.ui.video.adapter.ListIssueAdapter;
import com.bramerel.edit.ui.video.adapter.ThemeAdapter;
import com.bramerel.edit.ui.video.adapter.TransitionAdapter;
import com.bramerel.edit.ui.video.view.dialog.ThankFeedbackDialogFragment;
import com.brinedor.proxads.databinding.DialogSurveyBinding;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.adapter.CropRatioAdapter;
import com.yalantis.ucrop.view.adapter.CropRatioItem;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/** Forwards a click to the handler selected by {@code kind}. */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Usually the adapter, dialog or other owner that the handler acts on; in kinds 6, 8, 14 and
     * 16 it holds a view holder or template instead.
     */
    public final Object target;
    /**
     * The per-item value for the handler, such as an album, filter or binding; in kinds 6, 8, 14
     * and 16 it holds the adapter instead.
     */
    public final Object argument;
    public final int kind;

    public ViewClickDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Every branch passes the clicked View as the last argument, after the target and the
        // argument.
        switch (kind) {
            case 0: {
                D8.a((D8) target, (d8) argument, view);
                break;
            }
            case 1: {
                ChainTask task = (ChainTask) argument;
                // Kinds 1 and 2 share a ChainTask argument and differ only in whether the target
                // is a RationaleDialog or a RationaleDialogFragment, each reaching its own
                // PermissionBuilder method.
                PermissionBuilder.b((RationaleDialog) target, task, view);
                break;
            }
            case 2: {
                ChainTask task = (ChainTask) argument;
                PermissionBuilder.d((RationaleDialogFragment) target, task, view);
                break;
            }
            case 3: {
                AppCompatImageView arrow = (AppCompatImageView) argument;
                // The native ad view is the target and the arrow image is the argument.
                MaxNativeAds.b((MaxNativeAdView) target, arrow, view);
                break;
            }
            case 4: {
                View.OnClickListener listener = (View.OnClickListener) argument;
                // The stored OnClickListener travels as the argument to Snackbar.a, along with the
                // Snackbar and the clicked view.
                Snackbar.a((Snackbar) target, listener, view);
                break;
            }
            case 5: {
                PhotoBackgroundCollection collection = (PhotoBackgroundCollection) argument;
                // The collection is the argument and the adapter is the receiver.
                BackgroundCollectionAdapter.ViewHolder.onCollectionClicked((BackgroundCollectionAdapter) target,
                        collection, view);
                break;
            }
            case 6: {
                // Target and argument are reversed compared with most kinds: the view holder is
                // stored as the target and its adapter as the argument.
                ImageBlurAdapter.onAddStorageClick((ImageBlurAdapter.ViewHolder) target, (ImageBlurAdapter) argument,
                        view);
                break;
            }
            case 7: {
                PhotoAlbumAdapter.onAlbumItemClick((PhotoAlbumAdapter) target, (PhotoAlbum) argument, view);
                break;
            }
            case 8: {
                PhotoChooseTemplateAdapter adapter = (PhotoChooseTemplateAdapter) argument;
                // The template, not the adapter, is the target here; kind 14 uses the same layout
                // for the spring mask adapter.
                PhotoChooseTemplateAdapter.ViewHolder.onTemplateClick((PhotoTemplate) target, adapter, view);
                break;
            }
            case 9: {
                String filter = (String) argument;
                // Kinds 9 and 18 both carry a plain String argument, so only the kind
                // distinguishes the category handler from the issue handler.
                PhotoFilterCategoryAdapter.onCategoryClick((PhotoFilterCategoryAdapter) target, filter, view);
                break;
            }
            case 10: {
                PhotoCachedFilter filter = (PhotoCachedFilter) argument;
                PhotoFilterItemAdapter.forwardFilterClick((PhotoFilterItemAdapter) target, filter, view);
                break;
            }
            case 11: {
                PhotoImageItem item = (PhotoImageItem) argument;
                // Kinds 11 and 12 both call a method named forwardImageClick, but on different
                // adapter classes with PhotoImageItem and PhotoMediaImage arguments.
                PhotoImageAdapter.forwardImageClick((PhotoImageAdapter) target, item, view);
                break;
            }
            case 12: {
                PhotoMediaImage image = (PhotoMediaImage) argument;
                PhotoImageGridAdapter.forwardImageClick((PhotoImageGridAdapter) target, image, view);
                break;
            }
            case 13: {
                // Takes a PhotoMediaImage like kind 12, but calls the remove handler of the
                // selected-image adapter.
                PhotoSelectedImageAdapter.forwardRemoveClick((PhotoSelectedImageAdapter) target,
                        (PhotoMediaImage) argument, view);
                break;
            }
            case 14: {
                PhotoSpringMaskAdapter adapter = (PhotoSpringMaskAdapter) argument;
                PhotoSpringMaskAdapter.ViewHolder.onItemClick((PhotoTemplate) target, adapter, view);
                break;
            }
            case 15: {
                PhotoTemplateCollectionAdapter.ViewHolder holder = (PhotoTemplateCollectionAdapter.ViewHolder) argument;
                PhotoTemplateCollectionAdapter.ViewHolder.onTemplateCollectionClick(
                        (PhotoTemplateCollectionAdapter) target, holder, view);
                break;
            }
            case 16: {
                RatioControlAdapter adapter = (RatioControlAdapter) argument;
                // The ratio view holder is the target and its adapter is the argument, as in kind
                // 6.
                RatioControlAdapter.ViewHolder.onRatioClick((RatioControlAdapter.ViewHolder) target, adapter, view);
                break;
            }
            case 17: {
                VideoObject video = (VideoObject) argument;
                GalleryAdapter.RecyclerViewHolder.onPlayClicked2((GalleryAdapter) target, video, view);
                break;
            }
            case 18: {
                String data = (String) argument;
                ListIssueAdapter.IssueViewHolder.handleItemClick((ListIssueAdapter) target, data, view);
                break;
            }
            case 19: {
                ThemeAdapter.ThemeViewHolder holder = (ThemeAdapter.ThemeViewHolder) argument;
                // Kinds 19 and 20 both pass a view holder as the argument to a handleClick method
                // on their adapters.
                ThemeAdapter.ThemeViewHolder.handleClick((ThemeAdapter) target, holder, view);
                break;
            }
            case 20: {
                TransitionAdapter.TransitionViewHolder holder = (TransitionAdapter.TransitionViewHolder) argument;
                TransitionAdapter.TransitionViewHolder.handleClick((TransitionAdapter) target, holder, view);
                break;
            }
            case 21: {
                FragmentThankFeedbackDialogBinding binding = (FragmentThankFeedbackDialogBinding) argument;
                // The dialog fragment receives its own view binding as the argument.
                ThankFeedbackDialogFragment.onSendClick((ThankFeedbackDialogFragment) target, binding, view);
                break;
            }
            case 22: {
                HorizontalProgressWheelView wheelView = (HorizontalProgressWheelView) argument;
                // The crop activity is the target and the progress wheel view is the argument.
                UCropActivity.m((UCropActivity) target, wheelView, view);
                break;
            }
            case 23: {
                CropRatioItem item = (CropRatioItem) argument;
                // The target is cast to the crop ratio click listener interface rather than to an
                // adapter.
                CropRatioAdapter.ViewHolder.a((CropRatioAdapter.OnItemClickListener) target, item, view);
                break;
            }
            // Kind 24 and any other unlisted value, such as -1, land here and expect a
            // SurveyDialog target with a DialogSurveyBinding argument.
            default: {
                DialogSurveyBinding binding = (DialogSurveyBinding) argument;
                SurveyDialog.b((SurveyDialog) target, binding, view);
                break;
            }
        }
    }
}
