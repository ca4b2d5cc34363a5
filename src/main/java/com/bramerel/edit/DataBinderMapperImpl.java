/*
 * Maps Android layout resource ids and view tag strings to the binding classes for this package's
 * 53 layouts, and maps numeric binding-variable ids to their names. A layout resource id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 53. getDataBinder switches on
 * that number, checks the root view's tag against the one string that layout expects, and
 * constructs the matching binding class. getLayoutId runs the other way, from a tag string to the
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads variable names from
 * InnerBrLookup. All tables are filled once in static initializers and only read afterwards, so
 * the local numbers, the switch cases and the tag strings must be kept in step by hand whenever a
 * layout is added or removed.
 */
package com.bramerel.edit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.databinding.ActivityReviewBindingImpl;
import com.bramerel.edit.databinding.ItemEditComponentBindingImpl;
import com.bramerel.edit.databinding.ItemImageBindingImpl;
import com.bramerel.edit.databinding.ItemImageSelectedBindingImpl;
import com.bramerel.edit.databinding.ItemTemplateVideoBindingImpl;
import com.bramerel.edit.databinding.ItemVideoGalleryBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityCollageBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityEditBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityFilterBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityHomeBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityImagePickerBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityMakeTemplateBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityRemoveBackgroundBindingImpl;
import com.bramerel.edit.databinding.LayoutActivitySaveImageBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityTemplateBindingImpl;
import com.bramerel.edit.databinding.LayoutActivityTutorialBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentAlbumsBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentAllPhotosBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentBackgroundBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentBackgroundControlBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentBackgroundDetailBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentBackgroundPickerBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentBorderControlBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentDiscardCollageGridBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentLayoutControlBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentRatioControlBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentTemplatesBindingImpl;
import com.bramerel.edit.databinding.LayoutFragmentTrendingBindingImpl;
import com.bramerel.edit.databinding.LayoutImageCompareSliderBindingImpl;
import com.bramerel.edit.databinding.LayoutItemAlbumBindingImpl;
import com.bramerel.edit.databinding.LayoutItemBackgroundCollectionControlBindingImpl;
import com.bramerel.edit.databinding.LayoutItemBackgroundDetailBindingImpl;
import com.bramerel.edit.databinding.LayoutItemBackgroundGridBindingImpl;
import com.bramerel.edit.databinding.LayoutItemBannerBindingImpl;
import com.bramerel.edit.databinding.LayoutItemChooseTemplateBindingImpl;
import com.bramerel.edit.databinding.LayoutItemChooseTemplateVideoHomeBindingImpl;
import com.bramerel.edit.databinding.LayoutItemCollageGridBindingImpl;
import com.bramerel.edit.databinding.LayoutItemFilterBindingImpl;
import com.bramerel.edit.databinding.LayoutItemFilterCategoryBindingImpl;
import com.bramerel.edit.databinding.LayoutItemGradientBindingImpl;
import com.bramerel.edit.databinding.LayoutItemImageBlendBindingImpl;
import com.bramerel.edit.databinding.LayoutItemImageBlurBindingImpl;
import com.bramerel.edit.databinding.LayoutItemImagePickerBindingImpl;
import com.bramerel.edit.databinding.LayoutItemLayoutControlBindingImpl;
import com.bramerel.edit.databinding.LayoutItemRatioControlBindingImpl;
import com.bramerel.edit.databinding.LayoutItemSelectedImageBindingImpl;
import com.bramerel.edit.databinding.LayoutItemShareAppBindingImpl;
import com.bramerel.edit.databinding.LayoutItemSolidBindingImpl;
import com.bramerel.edit.databinding.LayoutItemSpringMaskBindingImpl;
import com.bramerel.edit.databinding.LayoutItemTabBgPickerBindingImpl;
import com.bramerel.edit.databinding.LayoutItemTabBindingImpl;
import com.bramerel.edit.databinding.LayoutItemTemplateBindingImpl;
import com.bramerel.edit.databinding.LayoutItemTemplateCollectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this package's layouts and holds no
 * instance state, so every instance answers the same way. Each method returns null or 0 for
 * layouts, tags and ids it does not know, so a null or 0 result means "not one of these layouts"
 * rather than an error. Known layouts with a bad tag throw instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder treats 0 as "unknown layout", so a layout numbered 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYREVIEW = 1;

  /**
   * The numbers run from 1 to 53 without gaps, one per layout, and serve only as switch labels.
   * They are unrelated to the values of the R.layout resource ids they are paired with.
   */
  private static final int LAYOUT_ITEMEDITCOMPONENT = 2;

  /**
   * Each constant must stay unique. Two layouts sharing a number would give the switch in
   * getDataBinder a duplicate case label, which Java rejects at compile time, and
   * INTERNAL_LAYOUT_ID_LOOKUP would send both layouts to the same case.
   */
  private static final int LAYOUT_ITEMIMAGE = 3;

  private static final int LAYOUT_ITEMIMAGESELECTED = 4;

  private static final int LAYOUT_ITEMTEMPLATEVIDEO = 5;

  private static final int LAYOUT_ITEMVIDEOGALLERY = 6;

  private static final int LAYOUT_LAYOUTACTIVITYCOLLAGE = 7;

  private static final int LAYOUT_LAYOUTACTIVITYEDIT = 8;

  private static final int LAYOUT_LAYOUTACTIVITYFILTER = 9;

  private static final int LAYOUT_LAYOUTACTIVITYHOME = 10;

  private static final int LAYOUT_LAYOUTACTIVITYIMAGEPICKER = 11;

  private static final int LAYOUT_LAYOUTACTIVITYMAKETEMPLATE = 12;

  private static final int LAYOUT_LAYOUTACTIVITYREMOVEBACKGROUND = 13;

  private static final int LAYOUT_LAYOUTACTIVITYSAVEIMAGE = 14;

  private static final int LAYOUT_LAYOUTACTIVITYTEMPLATE = 15;

  private static final int LAYOUT_LAYOUTACTIVITYTUTORIAL = 16;

  private static final int LAYOUT_LAYOUTFRAGMENTALBUMS = 17;

  private static final int LAYOUT_LAYOUTFRAGMENTALLPHOTOS = 18;

  private static final int LAYOUT_LAYOUTFRAGMENTBACKGROUND = 19;

  private static final int LAYOUT_LAYOUTFRAGMENTBACKGROUNDCONTROL = 20;

  private static final int LAYOUT_LAYOUTFRAGMENTBACKGROUNDDETAIL = 21;

  private static final int LAYOUT_LAYOUTFRAGMENTBACKGROUNDPICKER = 22;

  private static final int LAYOUT_LAYOUTFRAGMENTBORDERCONTROL = 23;

  private static final int LAYOUT_LAYOUTFRAGMENTDISCARDCOLLAGEGRID = 24;

  private static final int LAYOUT_LAYOUTFRAGMENTLAYOUTCONTROL = 25;

  private static final int LAYOUT_LAYOUTFRAGMENTRATIOCONTROL = 26;

  private static final int LAYOUT_LAYOUTFRAGMENTTEMPLATES = 27;

  private static final int LAYOUT_LAYOUTFRAGMENTTRENDING = 28;

  /**
   * The only layout with a case in both getDataBinder overloads. Its binding class is constructed
   * from a View array, so the single-view path wraps its view in a one-element array.
   */
  private static final int LAYOUT_LAYOUTIMAGECOMPARESLIDER = 29;

  private static final int LAYOUT_LAYOUTITEMALBUM = 30;

  private static final int LAYOUT_LAYOUTITEMBACKGROUNDCOLLECTIONCONTROL = 31;

  private static final int LAYOUT_LAYOUTITEMBACKGROUNDDETAIL = 32;

  private static final int LAYOUT_LAYOUTITEMBACKGROUNDGRID = 33;

  private static final int LAYOUT_LAYOUTITEMBANNER = 34;

  private static final int LAYOUT_LAYOUTITEMCHOOSETEMPLATE = 35;

  private static final int LAYOUT_LAYOUTITEMCHOOSETEMPLATEVIDEOHOME = 36;

  private static final int LAYOUT_LAYOUTITEMCOLLAGEGRID = 37;

  private static final int LAYOUT_LAYOUTITEMFILTER = 38;

  private static final int LAYOUT_LAYOUTITEMFILTERCATEGORY = 39;

  private static final int LAYOUT_LAYOUTITEMGRADIENT = 40;

  private static final int LAYOUT_LAYOUTITEMIMAGEBLEND = 41;

  private static final int LAYOUT_LAYOUTITEMIMAGEBLUR = 42;

  private static final int LAYOUT_LAYOUTITEMIMAGEPICKER = 43;

  private static final int LAYOUT_LAYOUTITEMLAYOUTCONTROL = 44;

  private static final int LAYOUT_LAYOUTITEMRATIOCONTROL = 45;

  private static final int LAYOUT_LAYOUTITEMSELECTEDIMAGE = 46;

  private static final int LAYOUT_LAYOUTITEMSHAREAPP = 47;

  private static final int LAYOUT_LAYOUTITEMSOLID = 48;

  private static final int LAYOUT_LAYOUTITEMSPRINGMASK = 49;

  private static final int LAYOUT_LAYOUTITEMTAB = 50;

  private static final int LAYOUT_LAYOUTITEMTABBGPICKER = 51;

  private static final int LAYOUT_LAYOUTITEMTEMPLATE = 52;

  /**
   * Highest number in use. A new layout would take 54 and need a matching put in the static block,
   * a case in getDataBinder and a tag entry in InnerLayoutIdLookup; missing any one of these
   * leaves the layout partly unreachable.
   */
  private static final int LAYOUT_LAYOUTITEMTEMPLATECOLLECTION = 53;

  /**
   * Translates R.layout resource ids into the local numbers above. The constructor argument is an
   * initial capacity matching the 53 entries, not a limit. A key never put here reads back as 0
   * from get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Filled once during class initialization, before any method can read it. put replaces an
    // existing value, so putting the same resource id twice would keep only the later local number
    // and silently hide the earlier layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.item_edit_component, LAYOUT_ITEMEDITCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.item_image_selected, LAYOUT_ITEMIMAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.item_template_video, LAYOUT_ITEMTEMPLATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.item_video_gallery, LAYOUT_ITEMVIDEOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_collage, LAYOUT_LAYOUTACTIVITYCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_edit, LAYOUT_LAYOUTACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_filter, LAYOUT_LAYOUTACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_home, LAYOUT_LAYOUTACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_image_picker, LAYOUT_LAYOUTACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_make_template, LAYOUT_LAYOUTACTIVITYMAKETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_remove_background, LAYOUT_LAYOUTACTIVITYREMOVEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_save_image, LAYOUT_LAYOUTACTIVITYSAVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_template, LAYOUT_LAYOUTACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_activity_tutorial, LAYOUT_LAYOUTACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_albums, LAYOUT_LAYOUTFRAGMENTALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_all_photos, LAYOUT_LAYOUTFRAGMENTALLPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_background, LAYOUT_LAYOUTFRAGMENTBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_background_control, LAYOUT_LAYOUTFRAGMENTBACKGROUNDCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_background_detail, LAYOUT_LAYOUTFRAGMENTBACKGROUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_background_picker, LAYOUT_LAYOUTFRAGMENTBACKGROUNDPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_border_control, LAYOUT_LAYOUTFRAGMENTBORDERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_discard_collage_grid, LAYOUT_LAYOUTFRAGMENTDISCARDCOLLAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_layout_control, LAYOUT_LAYOUTFRAGMENTLAYOUTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_ratio_control, LAYOUT_LAYOUTFRAGMENTRATIOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_templates, LAYOUT_LAYOUTFRAGMENTTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_fragment_trending, LAYOUT_LAYOUTFRAGMENTTRENDING);
    // The compare slider layout maps to 29 here like any other layout. The array-based overload
    // depends on this same entry to reach its only case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_image_compare_slider, LAYOUT_LAYOUTIMAGECOMPARESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_album, LAYOUT_LAYOUTITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_background_collection_control, LAYOUT_LAYOUTITEMBACKGROUNDCOLLECTIONCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_background_detail, LAYOUT_LAYOUTITEMBACKGROUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_background_grid, LAYOUT_LAYOUTITEMBACKGROUNDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_banner, LAYOUT_LAYOUTITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_choose_template, LAYOUT_LAYOUTITEMCHOOSETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_choose_template_video_home, LAYOUT_LAYOUTITEMCHOOSETEMPLATEVIDEOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_collage_grid, LAYOUT_LAYOUTITEMCOLLAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_filter, LAYOUT_LAYOUTITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_filter_category, LAYOUT_LAYOUTITEMFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_gradient, LAYOUT_LAYOUTITEMGRADIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_image_blend, LAYOUT_LAYOUTITEMIMAGEBLEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_image_blur, LAYOUT_LAYOUTITEMIMAGEBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_image_picker, LAYOUT_LAYOUTITEMIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_layout_control, LAYOUT_LAYOUTITEMLAYOUTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_ratio_control, LAYOUT_LAYOUTITEMRATIOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_selected_image, LAYOUT_LAYOUTITEMSELECTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_share_app, LAYOUT_LAYOUTITEMSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_solid, LAYOUT_LAYOUTITEMSOLID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_spring_mask, LAYOUT_LAYOUTITEMSPRINGMASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_tab, LAYOUT_LAYOUTITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_tab_bg_picker, LAYOUT_LAYOUTITEMTABBGPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_template, LAYOUT_LAYOUTITEMTEMPLATE);
    // Last of the 53 entries. A constant with no put here is never reached: its resource id reads
    // back as 0, and getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bramerel.edit.R.layout.layout_item_template_collection, LAYOUT_LAYOUTITEMTEMPLATECOLLECTION);
  }

  /**
   * Builds the binding object for a root view inflated from layoutId. Unknown layouts return null
   * without reading the tag. Known layouts require a non-null tag equal to the one string that
   * layout expects, and any other tag throws, so a mismatch between view and layout id shows up at
   * once. Example: R.layout.item_image looks up 3, and a view tagged "layout/item_image_0" yields
   * an ItemImageBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Lookup by resource id. Any id not put in the static block, including ids of layouts from
    // other packages, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the local numbers 1 to 53 pass this check. Everything else skips the tag check and the
    // switch and falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. A view with no tag is
      // therefore accepted, and simply yields null, when its layout id is foreign.
      final Object tag = view.getTag();
      // A known layout with a null tag is treated as a programming error rather than a miss, so it
      // throws a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a string literal. A tag of any non-String
      // type therefore fails the match and reaches the IllegalArgumentException, whose message
      // appends the tag through string concatenation.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREVIEW: {
          // The match is exact and case-sensitive. Any other tag reaching this case throws below,
          // including a tag that belongs to a different layout in this table.
          if ("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBindingImpl(component, view);
          }
          // Throwing here rather than returning null keeps a view from being bound with the wrong
          // binding class when its tag and the layout id disagree.
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITCOMPONENT: {
          if ("layout/item_edit_component_0".equals(tag)) {
            return new ItemEditComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESELECTED: {
          if ("layout/item_image_selected_0".equals(tag)) {
            return new ItemImageSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEVIDEO: {
          if ("layout/item_template_video_0".equals(tag)) {
            return new ItemTemplateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOGALLERY: {
          if ("layout/item_video_gallery_0".equals(tag)) {
            return new ItemVideoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYCOLLAGE: {
          if ("layout/layout_activity_collage_0".equals(tag)) {
            return new LayoutActivityCollageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_collage is invalid. Received: " + tag);
        }
        // The tag is compared against a fixed literal, not built from the layout name at run time.
        // Renaming a layout file therefore means changing this literal, the exception text and the
        // matching InnerLayoutIdLookup key together.
        case  LAYOUT_LAYOUTACTIVITYEDIT: {
          if ("layout/layout_activity_edit_0".equals(tag)) {
            return new LayoutActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYFILTER: {
          if ("layout/layout_activity_filter_0".equals(tag)) {
            return new LayoutActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYHOME: {
          if ("layout/layout_activity_home_0".equals(tag)) {
            return new LayoutActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYIMAGEPICKER: {
          if ("layout/layout_activity_image_picker_0".equals(tag)) {
            return new LayoutActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYMAKETEMPLATE: {
          if ("layout/layout_activity_make_template_0".equals(tag)) {
            return new LayoutActivityMakeTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_make_template is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYREMOVEBACKGROUND: {
          if ("layout/layout_activity_remove_background_0".equals(tag)) {
            return new LayoutActivityRemoveBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_remove_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYSAVEIMAGE: {
          if ("layout/layout_activity_save_image_0".equals(tag)) {
            return new LayoutActivitySaveImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_save_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYTEMPLATE: {
          if ("layout/layout_activity_template_0".equals(tag)) {
            return new LayoutActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYTUTORIAL: {
          if ("layout/layout_activity_tutorial_0".equals(tag)) {
            return new LayoutActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_tutorial is invalid. Received: " + tag);
        }
        // Cases follow the numeric order of the constants, but Java switch matching does not
        // depend on that order. It only needs each label to be a distinct compile-time constant.
        case  LAYOUT_LAYOUTFRAGMENTALBUMS: {
          if ("layout/layout_fragment_albums_0".equals(tag)) {
            return new LayoutFragmentAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTALLPHOTOS: {
          if ("layout/layout_fragment_all_photos_0".equals(tag)) {
            return new LayoutFragmentAllPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_all_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTBACKGROUND: {
          if ("layout/layout_fragment_background_0".equals(tag)) {
            return new LayoutFragmentBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTBACKGROUNDCONTROL: {
          if ("layout/layout_fragment_background_control_0".equals(tag)) {
            return new LayoutFragmentBackgroundControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_background_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTBACKGROUNDDETAIL: {
          if ("layout/layout_fragment_background_detail_0".equals(tag)) {
            return new LayoutFragmentBackgroundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_background_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTBACKGROUNDPICKER: {
          if ("layout/layout_fragment_background_picker_0".equals(tag)) {
            return new LayoutFragmentBackgroundPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_background_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTBORDERCONTROL: {
          if ("layout/layout_fragment_border_control_0".equals(tag)) {
            return new LayoutFragmentBorderControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_border_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTDISCARDCOLLAGEGRID: {
          if ("layout/layout_fragment_discard_collage_grid_0".equals(tag)) {
            return new LayoutFragmentDiscardCollageGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_discard_collage_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTLAYOUTCONTROL: {
          if ("layout/layout_fragment_layout_control_0".equals(tag)) {
            return new LayoutFragmentLayoutControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_layout_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTRATIOCONTROL: {
          if ("layout/layout_fragment_ratio_control_0".equals(tag)) {
            return new LayoutFragmentRatioControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_ratio_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTTEMPLATES: {
          if ("layout/layout_fragment_templates_0".equals(tag)) {
            return new LayoutFragmentTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_templates is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTTRENDING: {
          if ("layout/layout_fragment_trending_0".equals(tag)) {
            return new LayoutFragmentTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_trending is invalid. Received: " + tag);
        }
        // Unlike the other cases, this binding's constructor takes a View array, so the lone view
        // is wrapped in a new one-element array. The array overload below passes the caller's
        // array on directly instead.
        case  LAYOUT_LAYOUTIMAGECOMPARESLIDER: {
          if ("layout/layout_image_compare_slider_0".equals(tag)) {
            return new LayoutImageCompareSliderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_image_compare_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMALBUM: {
          if ("layout/layout_item_album_0".equals(tag)) {
            return new LayoutItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBACKGROUNDCOLLECTIONCONTROL: {
          if ("layout/layout_item_background_collection_control_0".equals(tag)) {
            return new LayoutItemBackgroundCollectionControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_background_collection_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBACKGROUNDDETAIL: {
          if ("layout/layout_item_background_detail_0".equals(tag)) {
            return new LayoutItemBackgroundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_background_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBACKGROUNDGRID: {
          if ("layout/layout_item_background_grid_0".equals(tag)) {
            return new LayoutItemBackgroundGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_background_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBANNER: {
          if ("layout/layout_item_banner_0".equals(tag)) {
            return new LayoutItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHOOSETEMPLATE: {
          if ("layout/layout_item_choose_template_0".equals(tag)) {
            return new LayoutItemChooseTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_choose_template is invalid. Received: " + tag);
        }
        // Names that share a beginning, such as layout_item_choose_template and this one, are
        // still told apart, because equals needs the whole tag to match, not just a prefix.
        case  LAYOUT_LAYOUTITEMCHOOSETEMPLATEVIDEOHOME: {
          if ("layout/layout_item_choose_template_video_home_0".equals(tag)) {
            return new LayoutItemChooseTemplateVideoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_choose_template_video_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCOLLAGEGRID: {
          if ("layout/layout_item_collage_grid_0".equals(tag)) {
            return new LayoutItemCollageGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_collage_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFILTER: {
          if ("layout/layout_item_filter_0".equals(tag)) {
            return new LayoutItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFILTERCATEGORY: {
          if ("layout/layout_item_filter_category_0".equals(tag)) {
            return new LayoutItemFilterCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_filter_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMGRADIENT: {
          if ("layout/layout_item_gradient_0".equals(tag)) {
            return new LayoutItemGradientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGEBLEND: {
          if ("layout/layout_item_image_blend_0".equals(tag)) {
            return new LayoutItemImageBlendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image_blend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGEBLUR: {
          if ("layout/layout_item_image_blur_0".equals(tag)) {
            return new LayoutItemImageBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMAGEPICKER: {
          if ("layout/layout_item_image_picker_0".equals(tag)) {
            return new LayoutItemImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLAYOUTCONTROL: {
          if ("layout/layout_item_layout_control_0".equals(tag)) {
            return new LayoutItemLayoutControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_layout_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRATIOCONTROL: {
          if ("layout/layout_item_ratio_control_0".equals(tag)) {
            return new LayoutItemRatioControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ratio_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSELECTEDIMAGE: {
          if ("layout/layout_item_selected_image_0".equals(tag)) {
            return new LayoutItemSelectedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_selected_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSHAREAPP: {
          if ("layout/layout_item_share_app_0".equals(tag)) {
            return new LayoutItemShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSOLID: {
          if ("layout/layout_item_solid_0".equals(tag)) {
            return new LayoutItemSolidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_solid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSPRINGMASK: {
          if ("layout/layout_item_spring_mask_0".equals(tag)) {
            return new LayoutItemSpringMaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_spring_mask is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTAB: {
          if ("layout/layout_item_tab_0".equals(tag)) {
            return new LayoutItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTABBGPICKER: {
          if ("layout/layout_item_tab_bg_picker_0".equals(tag)) {
            return new LayoutItemTabBgPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_tab_bg_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTEMPLATE: {
          if ("layout/layout_item_template_0".equals(tag)) {
            return new LayoutItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_template is invalid. Received: " + tag);
        }
        // Last case. There is no default branch, but every number from 1 to 53 has a case, so a
        // known layout id always either returns a binding or throws.
        case  LAYOUT_LAYOUTITEMTEMPLATECOLLECTION: {
          if ("layout/layout_item_template_collection_0".equals(tag)) {
            return new LayoutItemTemplateCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_template_collection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found. For local numbers 1 to 53 the switch never
    // completes normally.
    return null;
  }

  /**
   * Binding for a layout whose inflated root is a set of views rather than a single view; the
   * first view carries the tag that identifies the layout. Only the compare slider layout is
   * handled, and any other id returns null. For the other 52 known layouts, a null tag on the
   * first view still throws before that null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. Tags on the remaining views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Just one case. For the other 52 known layouts the switch falls through, after the tag null
      // check, to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTIMAGECOMPARESLIDER: {
          if ("layout/layout_image_compare_slider_0".equals(tag)) {
            // This method hands the caller's array to the constructor without making a copy of its
            // own.
            return new LayoutImageCompareSliderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_image_compare_slider is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout resource id, through InnerLayoutIdLookup.
   * A null tag, or one not in the map, yields 0, so 0 means "not one of these layouts". Example:
   * "layout/layout_item_tab_0" returns R.layout.layout_item_tab, while "layout/layout_item_tab_1"
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives the same 0 that a map miss would, without doing a lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the Integer is unboxed to the int result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup, covering ids 0 to 29. Any other
   * id gives null, because SparseArray.get returns null for missing keys. Example: 16 gives
   * "item", 29 gives "vm", and 30 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies one further mapper from the androidx base adapters package, built fresh on each call.
   * The list itself is a new ArrayList each time, so a caller changing it affects nothing held
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding variable id to variable name, read by convertBrIdToString. Ids run
   * without gaps from 0 to 29, so the initial capacity of 30 holds every entry.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // After this entry the names follow alphabetical order, with ids rising by one each time.
      // convertBrIdToString answers only for ids that are put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "background");
      sKeys.put(3, "backgroundCollection");
      sKeys.put(4, "bgList");
      sKeys.put(5, "bgSelected");
      sKeys.put(6, "borderValue");
      sKeys.put(7, "collage");
      sKeys.put(8, "collageAdapter");
      sKeys.put(9, "collection");
      sKeys.put(10, "collectionSelected");
      sKeys.put(11, "cornerValue");
      sKeys.put(12, "imagePath");
      sKeys.put(13, "imageSize");
      sKeys.put(14, "isDownloading");
      sKeys.put(15, "isSelected");
      sKeys.put(16, "item");
      sKeys.put(17, "layout");
      sKeys.put(18, "marginBottom");
      sKeys.put(19, "pageAdapter");
      sKeys.put(20, "percent");
      sKeys.put(21, "photoBanner");
      sKeys.put(22, "ratio");
      sKeys.put(23, "springMark");
      sKeys.put(24, "strokeValue");
      sKeys.put(25, "tabAdapter");
      sKeys.put(26, "template");
      sKeys.put(27, "templateCollection");
      sKeys.put(28, "viewModel");
      // Highest id is 29, which gives the 30 entries that the SparseArray capacity above was sized
      // for.
      sKeys.put(29, "vm");
    }

    /**
     * The private constructor prevents instances. Only the static table is used, and sKeys is
     * package-private, so code outside this package cannot read it directly.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static map from a root view tag string to its R.layout id, read by getLayoutId. It is the
   * inverse of the pairing getDataBinder checks: each key equals the literal that the matching
   * case compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 53 is the initial capacity of the HashMap, matching the entry count. It is not a limit, and
     * the map may resize internally as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key must be exactly the string the matching getDataBinder case expects. If the two
      // differed, getLayoutId would return an id whose binding then fails the tag check in
      // getDataBinder.
      sKeys.put("layout/activity_review_0", com.bramerel.edit.R.layout.activity_review);
      sKeys.put("layout/item_edit_component_0", com.bramerel.edit.R.layout.item_edit_component);
      sKeys.put("layout/item_image_0", com.bramerel.edit.R.layout.item_image);
      sKeys.put("layout/item_image_selected_0", com.bramerel.edit.R.layout.item_image_selected);
      sKeys.put("layout/item_template_video_0", com.bramerel.edit.R.layout.item_template_video);
      sKeys.put("layout/item_video_gallery_0", com.bramerel.edit.R.layout.item_video_gallery);
      sKeys.put("layout/layout_activity_collage_0", com.bramerel.edit.R.layout.layout_activity_collage);
      sKeys.put("layout/layout_activity_edit_0", com.bramerel.edit.R.layout.layout_activity_edit);
      sKeys.put("layout/layout_activity_filter_0", com.bramerel.edit.R.layout.layout_activity_filter);
      sKeys.put("layout/layout_activity_home_0", com.bramerel.edit.R.layout.layout_activity_home);
      sKeys.put("layout/layout_activity_image_picker_0", com.bramerel.edit.R.layout.layout_activity_image_picker);
      sKeys.put("layout/layout_activity_make_template_0", com.bramerel.edit.R.layout.layout_activity_make_template);
      sKeys.put("layout/layout_activity_remove_background_0", com.bramerel.edit.R.layout.layout_activity_remove_background);
      sKeys.put("layout/layout_activity_save_image_0", com.bramerel.edit.R.layout.layout_activity_save_image);
      sKeys.put("layout/layout_activity_template_0", com.bramerel.edit.R.layout.layout_activity_template);
      sKeys.put("layout/layout_activity_tutorial_0", com.bramerel.edit.R.layout.layout_activity_tutorial);
      sKeys.put("layout/layout_fragment_albums_0", com.bramerel.edit.R.layout.layout_fragment_albums);
      sKeys.put("layout/layout_fragment_all_photos_0", com.bramerel.edit.R.layout.layout_fragment_all_photos);
      sKeys.put("layout/layout_fragment_background_0", com.bramerel.edit.R.layout.layout_fragment_background);
      sKeys.put("layout/layout_fragment_background_control_0", com.bramerel.edit.R.layout.layout_fragment_background_control);
      sKeys.put("layout/layout_fragment_background_detail_0", com.bramerel.edit.R.layout.layout_fragment_background_detail);
      sKeys.put("layout/layout_fragment_background_picker_0", com.bramerel.edit.R.layout.layout_fragment_background_picker);
      sKeys.put("layout/layout_fragment_border_control_0", com.bramerel.edit.R.layout.layout_fragment_border_control);
      sKeys.put("layout/layout_fragment_discard_collage_grid_0", com.bramerel.edit.R.layout.layout_fragment_discard_collage_grid);
      sKeys.put("layout/layout_fragment_layout_control_0", com.bramerel.edit.R.layout.layout_fragment_layout_control);
      sKeys.put("layout/layout_fragment_ratio_control_0", com.bramerel.edit.R.layout.layout_fragment_ratio_control);
      sKeys.put("layout/layout_fragment_templates_0", com.bramerel.edit.R.layout.layout_fragment_templates);
      sKeys.put("layout/layout_fragment_trending_0", com.bramerel.edit.R.layout.layout_fragment_trending);
      // The compare slider tag resolves to a layout id like any other entry here, even though its
      // binding is built from a View array.
      sKeys.put("layout/layout_image_compare_slider_0", com.bramerel.edit.R.layout.layout_image_compare_slider);
      sKeys.put("layout/layout_item_album_0", com.bramerel.edit.R.layout.layout_item_album);
      sKeys.put("layout/layout_item_background_collection_control_0", com.bramerel.edit.R.layout.layout_item_background_collection_control);
      sKeys.put("layout/layout_item_background_detail_0", com.bramerel.edit.R.layout.layout_item_background_detail);
      sKeys.put("layout/layout_item_background_grid_0", com.bramerel.edit.R.layout.layout_item_background_grid);
      sKeys.put("layout/layout_item_banner_0", com.bramerel.edit.R.layout.layout_item_banner);
      sKeys.put("layout/layout_item_choose_template_0", com.bramerel.edit.R.layout.layout_item_choose_template);
      sKeys.put("layout/layout_item_choose_template_video_home_0", com.bramerel.edit.R.layout.layout_item_choose_template_video_home);
      sKeys.put("layout/layout_item_collage_grid_0", com.bramerel.edit.R.layout.layout_item_collage_grid);
      sKeys.put("layout/layout_item_filter_0", com.bramerel.edit.R.layout.layout_item_filter);
      sKeys.put("layout/layout_item_filter_category_0", com.bramerel.edit.R.layout.layout_item_filter_category);
      sKeys.put("layout/layout_item_gradient_0", com.bramerel.edit.R.layout.layout_item_gradient);
      sKeys.put("layout/layout_item_image_blend_0", com.bramerel.edit.R.layout.layout_item_image_blend);
      sKeys.put("layout/layout_item_image_blur_0", com.bramerel.edit.R.layout.layout_item_image_blur);
      sKeys.put("layout/layout_item_image_picker_0", com.bramerel.edit.R.layout.layout_item_image_picker);
      sKeys.put("layout/layout_item_layout_control_0", com.bramerel.edit.R.layout.layout_item_layout_control);
      sKeys.put("layout/layout_item_ratio_control_0", com.bramerel.edit.R.layout.layout_item_ratio_control);
      sKeys.put("layout/layout_item_selected_image_0", com.bramerel.edit.R.layout.layout_item_selected_image);
      sKeys.put("layout/layout_item_share_app_0", com.bramerel.edit.R.layout.layout_item_share_app);
      sKeys.put("layout/layout_item_solid_0", com.bramerel.edit.R.layout.layout_item_solid);
      sKeys.put("layout/layout_item_spring_mask_0", com.bramerel.edit.R.layout.layout_item_spring_mask);
      sKeys.put("layout/layout_item_tab_0", com.bramerel.edit.R.layout.layout_item_tab);
      sKeys.put("layout/layout_item_tab_bg_picker_0", com.bramerel.edit.R.layout.layout_item_tab_bg_picker);
      sKeys.put("layout/layout_item_template_0", com.bramerel.edit.R.layout.layout_item_template);
      // Last of the 53 tag entries, one per local layout constant. A layout left out here still
      // binds through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/layout_item_template_collection_0", com.bramerel.edit.R.layout.layout_item_template_collection);
    }

    /**
     * Private constructor, as in InnerBrLookup: only the static map is meant to be used, never an
     * instance.
     */
    private InnerLayoutIdLookup() {}
  }
}
