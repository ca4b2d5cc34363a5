/*
 * Implements the background fragment binding by locating the root LinearLayout and one
 * RelativeLayout, then setting that RelativeLayout's visibility from the selected collection's
 * download flag. A long of dirty bits tracks what changed: 0x2 for bgSelected and 0x4 for a full
 * invalidation. Setters and invalidateAll mark bits and request a rebind, and executeBindings
 * later takes and clears the bits under the instance lock before touching views.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.model.PhotoBackgroundCollection;

import java.util.List;

public class LayoutFragmentBackgroundBindingImpl extends LayoutFragmentBackgroundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout boundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public LayoutFragmentBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings is asked for two views; with no includes and no id map, bindings[0] is the root
    // LinearLayout and bindings[1] the tagged RelativeLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutFragmentBackgroundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    // Tags are cleared after the views are found so they no longer hold binding markers.
    this.layout_2.setTag(null);
    this.boundView1 = (RelativeLayout) bindings[1];
    this.boundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: any earlier bits are replaced, and 0x4 alone makes
        // executeBindings refresh every bound view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, because the constructor leaves
        // 0x4 set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4: bgList, 5: bgSelected
    if (4 == variableId) {
      setBgList((List<PhotoBackgroundCollection>) variable);
    }
    else if (5 == variableId) {
      setBgSelected((PhotoBackgroundCollection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBgList(@Nullable List<PhotoBackgroundCollection> BgList) {
    // Only stores the field: no dirty bit or notification is set, and executeBindings never reads
    // mBgList.
    this.mBgList = BgList;
  }
  @Override
  public void setBgSelected(@Nullable PhotoBackgroundCollection BgSelected) {
    this.mBgSelected = BgSelected;
    synchronized(this) {
        // Bit 0x2 makes the next executeBindings reread bgSelected.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing here is observed as a local field, so a field change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.bramerel.edit.model.PhotoBackgroundCollection bgSelected = mBgSelected;
    int bgSelectedVISIBLEJavaLangInteger4 = 0;
    int bgSelectedVISIBLEJavaLangInteger4BgSelectedVisibilityINVISIBLEVISIBLE = 0;
    boolean bgSelectedDownload = false;

    // Runs for 0x2 (bgSelected set) or 0x4 (invalidateAll). A null bgSelected leaves the download
    // flag false.
    if ((dirtyFlags & 0x6L) != 0) {

            if (bgSelected != null) {
                // read bgSelected.download
                bgSelectedDownload = bgSelected.isDownload();
            }
        if((dirtyFlags & 0x6L) != 0) {
            if(bgSelectedDownload) {
                    // These extra bits go into the local copy only and are not read again in this
                    // method.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read bgSelectedDownload? View.INVISIBLE : View.VISIBLE
            bgSelectedVISIBLEJavaLangInteger4BgSelectedVisibilityINVISIBLEVISIBLE = ((bgSelectedDownload) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            bgSelectedVISIBLEJavaLangInteger4 = bgSelectedVISIBLEJavaLangInteger4BgSelectedVisibilityINVISIBLEVISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: bgSelected.isDownload() true sets boundView1 INVISIBLE; false or a null
        // selection sets it VISIBLE.
        this.boundView1.setVisibility(bgSelectedVISIBLEJavaLangInteger4);
    }
  }
}
