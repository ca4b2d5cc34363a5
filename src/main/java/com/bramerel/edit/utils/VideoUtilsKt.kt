/*
 * Copies sourceLocation to targetLocation in 1024-byte chunks, overwriting the target. Any
 * exception is printed and swallowed, so the caller gets no signal of failure.
 */
package com.bramerel.edit.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

fun copyFile(sourceLocation: File, targetLocation: File) {
    try {
        val inData: InputStream = FileInputStream(sourceLocation)
        val out: FileOutputStream = FileOutputStream(targetLocation)
        val buf = ByteArray(1024)
        var len: Int
        // read returns −1 at end of file, which ends the loop.
        while (inData.read(buf).also { len = it } > 0) {
            out.write(buf, 0, len)
        }
        inData.close()
        out.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
