/*
 * Orders files by name with case-sensitive string comparison, so "B.png" sorts before "a.png".
 */
package com.bramerel.edit.ui.template.view

import java.io.File

class FileNameComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int = compareValues(o1.name, o2.name)
}
