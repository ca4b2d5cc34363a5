/*
 * Mutable holder for one crop ratio entry: its two ratio parts, label, plain and selected icon
 * resources, background resource, an index used for selection matching, and a selected flag that
 * the adapter rewrites.
 */
package com.yalantis.ucrop.view.adapter;

public class CropRatioItem {
    public int x;
    public int y;
    public String label;
    public int iconRes;
    public int selectedIconRes;
    public int backgroundRes;
    public int index;
    public boolean isSelected = false;

    /**
     * Starts the entry unselected.
     */
    public CropRatioItem(int x, int y, String label, int iconRes, int selectedIconRes,
                         int backgroundRes, int index) {
        this(x, y, label, iconRes, selectedIconRes, backgroundRes, index, false);
    }

    public CropRatioItem(int x, int y, String label, int iconRes, int selectedIconRes,
                         int backgroundRes, int index, boolean isSelected) {
        this.x = x;
        this.y = y;
        this.label = label;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.backgroundRes = backgroundRes;
        this.index = index;
        this.isSelected = isSelected;
    }
}
