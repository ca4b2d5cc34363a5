/*
 * Opens the app's photo screens from any Context, and each method does the same three steps. It
 * builds an explicit Intent with FLAG_ACTIVITY_NEW_TASK, starts it, then closes the caller if the
 * caller is an Activity. The overloads differ only in the extras they attach under fixed string
 * keys. Because the caller is finished, pressing back on the new screen does not return to it.
 */
package com.bramerel.edit.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.bramerel.edit.ui.edit.view.PhotoFilterActivity
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity
import com.bramerel.edit.ui.removebg.PhotoRemoveBackgroundActivity
import com.bramerel.edit.ui.setting.PhotoSettingActivity
import com.bramerel.edit.ui.template.view.PhotoTemplateActivity

object NavigationManager {

    fun goToHome(context: Context) {
        val intent = Intent(context, PhotoHomeActivity::class.java).apply {
            // Assigning flags replaces any flags already set rather than adding to them. NEW_TASK
            // is what lets an Application or Service context call startActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        // Only an Activity context is finished, after the start call. With an application context
        // the new screen simply opens on top of whatever is showing.
        if (context is Activity) {
            context.finish()
        }
    }

    fun goToTemplate(context: Context) {
        val intent = Intent(context, PhotoTemplateActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }
    fun goToSetting(context: Context) {
        val intent = Intent(context, PhotoSettingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }
    fun goToRemoveBackground(context: Context) {
        val intent = Intent(context, PhotoRemoveBackgroundActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }
    fun goToFilter(context: Context) {
        val intent = Intent(context, PhotoFilterActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }

    /**
     * The picker gets the selection limit and a target string, both as raw extras. Nothing here
     * checks that the limit is positive.
     */
    fun goToImagePicker(context: Context, maxSelectable: Int, target: String) {
        val intent = Intent(context, PhotoImagePickerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("MAX_SELECTABLE", maxSelectable)
            putExtra("PICKER_TARGETS", target)
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }

    /**
     * This overload adds a grid type and a grid index to the same two picker extras.
     */
    fun goToImagePicker(context: Context, maxSelectable: Int, target: String, type: Int, index: Int) {
        val intent = Intent(context, PhotoImagePickerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("MAX_SELECTABLE", maxSelectable)
            putExtra("PICKER_TARGETS", target)
            putExtra("COLLAGE_GRID_TYPE", type)
            putExtra("COLLAGE_GRID_INDEX", index)
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }

    /**
     * Opens the template screen with a collection id passed as an Int extra.
     */
    fun goToTemplate(context: Context, idCollection: Int) {
        val intent = Intent(context, PhotoTemplateActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("TEMPLATE_COLLECTION_ID", idCollection)
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }
    /**
     * Opens the template screen with a collection name instead of an id, under a separate key.
     */
    fun goToTemplate(context: Context, name: String) {
        val intent = Intent(context, PhotoTemplateActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("TEMPLATE_COLLECTION_NAME", name)
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }
}
