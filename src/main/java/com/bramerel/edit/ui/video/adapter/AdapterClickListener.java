/*
 * Routes a click on an adapter row to one of three static handlers, chosen by the action code set
 * at construction: 0 goes to AudioAdapter, 1 goes to ImageSelectedAdapter, and any other value
 * goes to TemplateVideoAdapter. The three Object slots hold handler arguments whose types depend
 * on the action. The casts in onClick therefore succeed only when the constructor call put
 * matching objects in each slot.
 */
package com.bramerel.edit.ui.video.adapter;

import android.view.View;

import com.bramerel.edit.databinding.LayoutItemMusicBinding;
import com.bramerel.edit.model.AudioObject;

public final class AdapterClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pass first, second and third in the order the chosen action's handler casts
     * them, because a mismatch shows up as a ClassCastException only when the view is clicked.
     */
    public AdapterClickListener(Object first, Object second, int position, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.position = position;
        this.third = third;
    }

    /**
     * Sets action to 0 and stores the adapter, the audio item and the row binding in the slots the
     * play handler reads.
     */
    public AdapterClickListener(int position, AudioAdapter audioAdapter, AudioObject audioObject, LayoutItemMusicBinding layoutItemMusicBinding) {
        this.action = 0;
        this.position = position;
        this.first = audioAdapter;
        this.second = audioObject;
        this.third = layoutItemMusicBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioAdapter.onPlayClick(this.position, (AudioAdapter) this.first,
                        (AudioObject) this.second, (LayoutItemMusicBinding) this.third, view);
                return;
            case 1:
                ImageSelectedAdapter.onDeleteClick((ImageSelectedAdapter) this.first,
                        (ImageSelectedAdapter.RecyclerViewHolder) this.second, this.position, (String) this.third, view);
                return;
            // Handles every action other than 0 and 1, including negative or unknown codes, and
            // passes first on without a cast.
            default:
                TemplateVideoAdapter.handleTemplateClick(this.first,
                        (TemplateVideoAdapter) this.second, this.position,
                        (TemplateVideoAdapter.TemplateVideoViewHolder) this.third, view);
                return;
        }
    }
}
