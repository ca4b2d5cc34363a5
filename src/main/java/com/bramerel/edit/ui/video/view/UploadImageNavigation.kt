/*
 * Builds the navigation graph for uploading images in code and returns it. The caller owns the
 * result: createGraph only builds the graph, so the caller still has to set it on navController
 * before either destination can be reached.
 */
package com.bramerel.edit.ui.video.view

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.bramerel.edit.R

/**
 * The graph R.navigation.upload_image_navigation describes, built in code (the resource compiler
 * here takes no res/navigation): start overview_images (UploadImagesFragment), which opens
 * images_in_album (ChooseImageFragment) through action_overview_images_to_images_in_album.
 */
object UploadImageNavigation {
    @Suppress("DEPRECATION")
    fun create(navController: NavController): NavGraph {
        // The first id names the graph and the second is its start destination. The fragment
        // destinations get their classes from the type arguments.
        return navController.createGraph(R.id.upload_image_navigation, R.id.overview_images) {
            fragment<UploadImagesFragment>(R.id.overview_images) {
                // The action is declared on overview_images only, so navigating by this action id
                // works only while that destination is on top of the back stack.
                action(R.id.action_overview_images_to_images_in_album) {
                    destinationId = R.id.images_in_album
                }
            }
            fragment<ChooseImageFragment>(R.id.images_in_album)
        }
    }
}
