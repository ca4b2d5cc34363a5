/*
 * Turns a click into either a per-item adapter callback or a navigation call, depending on the
 * case fixed at construction. In the adapter cases, target is the adapter and position is the item
 * index, both passed with the clicked view to that adapter's static handler. Case 1 reuses the
 * same two fields: position holds the destination or action id and target holds the arguments
 * Bundle. The nav controller is looked up from the clicked view only at click time.
 */
package app.consent.init;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.adapter.GradientAdapter;
import com.bramerel.edit.adapter.ImageBlurAdapter;
import com.bramerel.edit.adapter.LayoutControlAdapter;
import com.bramerel.edit.adapter.PhotoCollageGridAdapter;
import com.bramerel.edit.adapter.SolidAdapter;
import com.bramerel.edit.ui.home.adapter.GalleryAdapter;
import com.bramerel.edit.ui.save.PhotoShareAppAdapter;
import com.bramerel.edit.ui.video.adapter.FilterAdapter;
import com.bramerel.edit.ui.video.adapter.StickerThumbAdapter;

/**
 * Click listener that forwards a position click to an adapter handler, or navigates with a
 * bundle, as chosen by {@code caseIndex}.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Values 0 and 2 to 8 pick an adapter handler and 1 navigates; any other value goes to the
     * sticker thumbnail handler.
     */
    public final int caseIndex;

    public final Object target;

    /**
     * An item index in the adapter cases, but a navigation id in case 1, which hands it straight
     * to navigate.
     */
    public final int position;

    /**
     * Callers must not pass 1 here, since case 1 casts target to Bundle.
     */
    public NavigationClickListener(RecyclerView.Adapter target, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.position = position;
    }

    /**
     * Always selects case 1, pairing the position with the Bundle handed to the nav controller.
     */
    public NavigationClickListener(int position, Bundle target) {
        // Because target is typed Object, the Bundle can sit in the same field the adapter
        // constructor uses.
        this.caseIndex = 1;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                // noinspection DataFlowIssue
                PhotoShareAppAdapter.onItemClick((PhotoShareAppAdapter) target, position, v);
                break;
            case 1:
                // noinspection DataFlowIssue
                Navigation.findNavController(v).navigate(position, (Bundle) target);
                break;
            case 2:
                // noinspection DataFlowIssue
                GradientAdapter.onGradientItemClick((GradientAdapter) target, position, v);
                break;
            case 3:
                // noinspection DataFlowIssue
                ImageBlurAdapter.onImageBlurItemClick((ImageBlurAdapter) target, position, v);
                break;
            case 4:
                // noinspection DataFlowIssue
                LayoutControlAdapter.onLayoutItemClick((LayoutControlAdapter) target, position, v);
                break;
            case 5:
                // noinspection DataFlowIssue
                PhotoCollageGridAdapter.onItemClick(
                        (PhotoCollageGridAdapter) target, position, v);
                break;
            case 6:
                // noinspection DataFlowIssue
                SolidAdapter.onColorClick((SolidAdapter) target, position, v);
                break;
            case 7:
                // noinspection DataFlowIssue
                GalleryAdapter.onNewProjectClicked(
                        (GalleryAdapter) target, position, v);
                break;
            case 8:
                // noinspection DataFlowIssue
                FilterAdapter.onItemClick(
                        (FilterAdapter) target, position, v);
                break;
            // Reached for 9 and for any other unlisted value.
            default:
                // noinspection DataFlowIssue
                StickerThumbAdapter.handleItemClick(
                        (StickerThumbAdapter) target, position, v);
                break;
        }
    }
}
