/*
 * Packs a click target, an item position and a data object into one listener, so list adapters and
 * the rate screen can share a single View.OnClickListener type. On each click, caseIndex picks a
 * static handler, and the stored target and data are cast back to the types that handler expects.
 * They are then passed along with the position and the clicked view. Nothing is checked at
 * construction, so a target or data whose runtime type does not suit the chosen case only fails,
 * with a ClassCastException, when the view is clicked.
 */
package adapter.click;

import android.view.View;

import com.bramerel.edit.adapter.BackgroundPickerGridAdapter;
import com.bramerel.edit.data.model.PhotoCollageGridBackground;
import com.bramerel.edit.databinding.FragmentPushRateBinding;
import com.bramerel.edit.model.AlbumObject;
import com.bramerel.edit.model.AudioObject;
import com.bramerel.edit.ui.language.adapter.LanguageAdapter;
import com.bramerel.edit.ui.language.model.LanguageItem;
import com.bramerel.edit.ui.pushrate.PushRateFragment;
import com.bramerel.edit.ui.video.adapter.AudioAdapter;
import com.bramerel.edit.ui.video.adapter.ImageAdapter;
import com.bramerel.edit.ui.video.adapter.ImageSelectedAdapter;
import com.bramerel.edit.ui.video.adapter.ListAlbumAdapter;
import com.bramerel.edit.ui.video.adapter.StickerAdapter;
import com.bramerel.edit.ui.video.adapter.TemplateVideoAdapter;

/**
 * Click listener that forwards an item click, with its target, position and data, to the
 * handler chosen by {@code caseIndex}.
 */
public final class ViewHolderClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 each select one handler; any other value falls through to the template video
     * handler.
     */
    public final int caseIndex;

    /**
     * Holds whatever the chosen case casts as its first object; in case 4 that is the AlbumObject
     * rather than the adapter.
     */
    public final Object target;

    public final int position;

    /**
     * In case 0 this holds the PushRateFragment while target holds its binding, so target and data
     * are not always an adapter and an item.
     */
    public final Object data;

    /**
     * Fixes the case at 5, the delete handler of the selected image list, so callers pass no
     * index.
     */
    public ViewHolderClickListener(int position, ImageSelectedAdapter target, String data) {
        this.caseIndex = 5;
        this.position = position;
        this.target = target;
        this.data = data;
    }

    /**
     * Takes position before data; it fills the same fields as the next constructor, which lets
     * callers pass either (target, position, data) or (target, data, position).
     */
    public ViewHolderClickListener(
            Object target, int position, Object data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    public ViewHolderClickListener(
            Object target,
            Object data,
            int position,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts target and data back and orders the arguments to match its handler; for
        // example, case 4 passes the album first and the adapter second, and case 5 passes the
        // position first.
        switch (caseIndex) {
            case 0:
                // noinspection DataFlowIssue
                PushRateFragment.onStarClicked(
                        (FragmentPushRateBinding) target, position, (PushRateFragment) data, v);
                break;
            case 1:
                // noinspection DataFlowIssue
                BackgroundPickerGridAdapter.onBackgroundClicked(
                        (BackgroundPickerGridAdapter) target,
                        (PhotoCollageGridBackground) data,
                        position,
                        v);
                break;
            case 2:
                // noinspection DataFlowIssue
                LanguageAdapter.handleItemClick(
                        (LanguageAdapter) target, position, (LanguageItem) data, v);
                break;
            case 3:
                // noinspection DataFlowIssue
                AudioAdapter.onSelectClick(
                        (AudioAdapter) target, position, (AudioObject) data, v);
                break;
            case 4:
                // noinspection DataFlowIssue
                ImageAdapter.onItemClick(
                        (AlbumObject) target, (ImageAdapter) data, position, v);
                break;
            case 5:
                // noinspection DataFlowIssue
                ImageSelectedAdapter.onDeleteClick(
                        position, (ImageSelectedAdapter) target, (String) data, v);
                break;
            case 6:
                // noinspection DataFlowIssue
                ListAlbumAdapter.onAlbumClick(
                        (ListAlbumAdapter) target, (AlbumObject) data, position, v);
                break;
            case 7:
                // noinspection DataFlowIssue
                StickerAdapter.handleItemClick(
                        (StickerAdapter) target, (String) data, position, v);
                break;
            // Reached for any caseIndex outside 0 to 7; data here is the view holder, not an item
            // model.
            default:
                // noinspection DataFlowIssue
                TemplateVideoAdapter.handleNonTemplateClick(
                        (TemplateVideoAdapter) target,
                        (TemplateVideoAdapter.TemplateVideoViewHolder) data,
                        position,
                        v);
                break;
        }
    }
}
