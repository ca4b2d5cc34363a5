/*
 * Holds shared string keys and flags used across the app. Each value is a compile-time constant
 * that is read by name elsewhere, and nothing here is computed.
 */
package com.bramerel.edit.utils

/**
 * Most values equal their constant's name. Three do not, so lookups must use the constant and not
 * the literal name.
 */
object Constant {
    /**
     * The logged text is Sample_ADS, not TAG_ADS, so a log filter has to match this value.
     */
    const val TAG_ADS = "Sample_ADS"

    const val BITMAP = "BITMAP"
    const val BITMAP_PATH = "BITMAP_PATH"
    const val TEMPLATE_ID = "TEMPLATE_ID"
    const val TEMPLATE_COLLECTION_ID = "TEMPLATE_COLLECTION_ID"
    const val TEMPLATE_COLLECTION_NAME = "TEMPLATE_COLLECTION_NAME"
    /**
     * The key stored here is EDIT, not FILTER, so any code reading it must go through this
     * constant.
     */
    const val FILTER = "EDIT"
    const val FILTERED_ID = "FILTERED_ID"
    const val FROM_PHOTO_EDIT = "FROM_PHOTO_EDIT"

    const val PICKER_TARGETS = "PICKER_TARGETS"
    const val IMAGE_URI = "IMAGE_URI"
    const val IMAGE_URI_1 = "IMAGE_URI_1"
    const val ADD_1_IMAGE_COLLAGE = "ADD_1_IMAGE_COLLAGE"
    const val REMOVE_BG = "REMOVE_BG"
    const val COLLAGE_GRID_TYPE = "COLLAGE_GRID_TYPE"
    const val COLLAGE_GRID_INDEX = "COLLAGE_GRID_INDEX"
    const val COLLAGE_GRID = "COLLAGE_GRID"
    const val IMAGE_URIS = "IMAGE_URIS"
    const val MAX_SELECTABLE = "MAX_SELECTABLE"

    const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
    const val KEY_FROM_SCREEN_TO_FILTER = "KEY_FROM_SCREEN_TO_FILTER"
    const val KEY_SCREEN_IMAGE_PICKER = "KEY_SCREEN_IMAGE_PICKER"
    const val KEY_SCREEN_REMOVE_BG = "KEY_SCREEN_REMOVE_BG"
    const val KEY_SAVE_FROM_SCREEN = "KEY_SAVE_FROM_SCREEN"
    const val FIRST_SHOW_CMP = "FIRST_SHOW_CMP"
    const val FIRST_OPEN = "FIRST_OPEN"
    const val PUSH_UPDATE = "PUSH_UPDATE"

    /**
     * Each value in the prefixed groups below equals its constant name, so renaming a constant
     * also changes the key it stands for.
     */
    const val B_EditTemplate_Bottom = "B_EditTemplate_Bottom"
    const val B_EditPhoto_Bottom = "B_EditPhoto_Bottom"
    const val B_RemoveBG_Bottom = "B_RemoveBG_Bottom"
    const val B_EditCollage_Bottom = "B_EditCollage_Bottom"
    const val B_EditVideo_Bottom = "B_EditVideo_Bottom"

    const val N_Splash_Bottom = "N_Splash_Bottom"
    const val N_Saved = "N_Saved"
    const val N_Language_All = "N_Language_All"
    const val N_Template_Photo = "N_Template_Photo"
    const val N_Template_Video = "N_Template_Video"
    const val N_Collap_Home = "N_Collap_Home"
    const val N_Collap_UploadImage = "N_Collap_UploadImage"
    const val N_Collap_Upload_Video = "N_Collap_Upload_Video"
    const val N_Onboard1 = "N_Onboard1"
    const val N_Onboard2 = "N_Onboard2"
    const val N_Onboard3 = "N_Onboard3"

    const val R_Collage_Save = "R_Collage_Save"
    const val R_Template_Save = "R_Template_Save"
    const val R_PhotoEdit_Save = "R_PhotoEdit_Save"
    const val R_RemoveBG_Save = "R_RemoveBG_Save"
    const val R_Download = "R_Download"
    const val R_Unlock_WatchAd = "R_Unlock_WatchAd"

    const val B_Splash_Top = "B_Splash_Top"
    const val B_Splash_Bottom = "B_Splash_Bottom"
    const val I_Splash_All = "I_Splash_All"
    const val I_Splash_High = "I_Splash_High"
    const val I_Home = "I_Home"
    const val I_Saved_Home = "I_Saved_Home"
    const val I_Edit_Back = "I_Edit_Back"
    const val I_reward = "I_reward"

    /**
     * The value carries a suffix that the constant's name lacks, so reading the key by the bare
     * name would miss the stored entry.
     */
    const val language_ob_old_user = "language_ob_old_user_v105"
    const val N_FS_12 = "N_FS_12"
}
