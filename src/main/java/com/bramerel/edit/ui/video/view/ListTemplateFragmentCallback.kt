/*
 * Callback used when a template is picked, with its list, position and optional category and JSON
 * link.
 */
package com.bramerel.edit.ui.video.view

import com.bramerel.edit.data.model.Template

interface ListTemplateFragmentCallback {
    fun onTemplateClick(template: Template, listTemplate:List<Template>, position:Int, idCategory:String = "", linkJson:String = "")
}
