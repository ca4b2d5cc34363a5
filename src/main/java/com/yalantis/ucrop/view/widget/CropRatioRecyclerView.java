/*
 * Horizontal list that builds its own fixed set of five crop ratio entries and its adapter during
 * construction, so every constructor leaves it ready to show. A tap updates the selection first
 * and then reaches the caller's listener, which therefore already sees the new isSelected flags.
 */
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.view.adapter.CropRatioAdapter;
import com.yalantis.ucrop.view.adapter.CropRatioItem;

import java.util.ArrayList;
import java.util.List;

public class CropRatioRecyclerView extends RecyclerView {

    private CropRatioAdapter adapter;

    public CropRatioRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public CropRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        List<CropRatioItem> items = new ArrayList<>();
        // Index 0 is the free entry, shown with the localized ratio string and selected at start;
        // the adapter gives index 0 its default background and a 24dp icon.
        CropRatioItem item = new CropRatioItem(1, 1, getContext().getString(R.string.ratio), R.drawable.crop_free, R.drawable.crop_free_selected, R.drawable.crop_11_bg, 0, true);
        items.add(item);

        item = new CropRatioItem(1, 1, "1:1", R.drawable.crop_45, R.drawable.crop_45_selected, R.drawable.crop_11_bg, 1);
        items.add(item);

        // x and y follow the label's order, so the 4:5 entry stores x = 4 and y = 5.
        item = new CropRatioItem(4, 5, "4:5", R.drawable.crop_45, R.drawable.crop_45_selected, R.drawable.crop_45_bg, 2);
        items.add(item);

        item = new CropRatioItem(5, 4, "5:4", R.drawable.crop_54, R.drawable.crop_54_selected, R.drawable.crop_54_bg, 3);
        items.add(item);

        item = new CropRatioItem(3, 4, "3:4", R.drawable.crop_34, R.drawable.crop_34_selected, R.drawable.crop_34_bg, 4);
        items.add(item);

        adapter = new CropRatioAdapter(items);

        setAdapter(adapter);
    }

    public void setOnItemClickListener(CropRatioAdapter.OnItemClickListener listener) {
        // The listener must be non-null: the adapter only null-checks this wrapper, so a null
        // listener would fail on the first tap.
        CropRatioAdapter.OnItemClickListener dispatcher = item -> selectAndNotify(listener, item);

        adapter.setOnItemClickListener(dispatcher);
    }

    private void selectAndNotify(CropRatioAdapter.OnItemClickListener listener, CropRatioItem item) {
        adapter.selectItem(item.index);
        listener.onItemClick(item);
    }
}
