/*
 * Builds one fragment shader source by joining raw resources in a fixed order: base, the two
 * filter bodies behind fixed function headers, color lookup, transition, then main. GLSL needs
 * functions declared before use, so this order must be kept. Each piece ends in a newline and is
 * joined with another.
 */
package com.bramerel.edit.ui.video.customview.gl.utils

import android.content.Context
import com.bramerel.edit.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RawReader {
    val FUNCTION_FILTER_FROM = "vec4 getFilterFrom"
    val FUNCTION_FILTER_TO = "vec4 getFilterTo"

    fun readFragment(
        context: Context,
        resFilterFrom: Int,
        resFilterTo: Int,
        resTransition: Int
    ): String {
        val shaderFrag = readTFfromRes(context, R.raw.fragment_base)
        // The filter resource supplies everything after the header, so its text is appended
        // directly to "vec4 getFilterFrom".
        val ffFrom = FUNCTION_FILTER_FROM + readTFfromRes(context, resFilterFrom)
        val ffTo = FUNCTION_FILTER_TO + readTFfromRes(context, resFilterTo)
        val getColor = readTFfromRes(context, R.raw.fragment_getcolor)
        val transition = readTFfromRes(context, resTransition)
        val fragmentMain = readTFfromRes(context, R.raw.fragment_main)
        return shaderFrag + "\n" + ffFrom + "\n" + ffTo + "\n" + getColor + "\n" + transition + "\n" + fragmentMain
    }

    fun readTFfromRes(context: Context, resId: Int): String {
        var line: String?
        val result = StringBuilder()
        val  reader =
            BufferedReader(
                InputStreamReader(
                    context.resources.openRawResource(resId)
                )
            )
        try {
            // Every line, including the last, gets a trailing newline; on an IOException the trace
            // is printed and whatever was read so far is returned.
            while (reader.readLine().also { line = it } != null) {
                result.append(line).append('\n')
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return result.toString()
    }
}
