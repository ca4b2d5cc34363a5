/*
 * Lets ChooseImageFragment handlers be passed as Kotlin one-argument functions. Action 0 receives
 * a Pair for removing a selected path, 1 receives the selected list and any other value receives
 * the album list; invoke casts the argument and returns the handler's result.
 */
package com.bramerel.edit.ui.video.view;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ChooseImageFragmentFunction implements Function1 {
    public final int action;
    public final ChooseImageFragment fragment;

    public ChooseImageFragmentFunction(ChooseImageFragment chooseImageFragment, int i) {
        this.action = i;
        this.fragment = chooseImageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The action is fixed for each instance, so each callback registration needs its own
        // object.
        switch (this.action) {
            case 0:
                return ChooseImageFragment.onRemoveSelectedPath(this.fragment, (Pair) obj);
            case 1:
                return ChooseImageFragment.onSelectedListChanged(this.fragment, (List) obj);
            default:
                return ChooseImageFragment.onAlbumListChanged(this.fragment, (List) obj);
        }
    }
}
