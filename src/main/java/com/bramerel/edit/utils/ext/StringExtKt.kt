/*
 * Rewrites space-separated text as PascalCase, snake_case or Title_Snake_Case by splitting it into
 * words and rejoining them.
 */
package com.bramerel.edit.utils.ext

/**
 * Only each word's first letter changes, so "hello wORLD" becomes "HelloWORLD".
 */
fun String.toPascalCase() = split(" ").filter { it.isNotBlank() }.joinToString("") { word ->
    word.trim()
        .let { w ->
            if (w.isNotEmpty()) {
                "${if (w[0].isLowerCase()) w[0].titlecase() else w[0]}${w.substring(1)}"
            } else w
        }
}

/**
 * Splits on any run of whitespace, so " Foo  Bar " gives "foo_bar".
 */
fun String.toSnakeCase() = trim()
    .split("\\s+".toRegex())
    .filter { it.isNotBlank() }
    .joinToString("_") { it.lowercase() }

fun String.toTitleSnakeCase() = split(" ").filter { it.isNotBlank() }.joinToString("_") { word ->
    word.trim()
        .let { w ->
            if (w.isNotEmpty()) {
                "${if (w[0].isLowerCase()) w[0].titlecase() else w[0]}${w.substring(1)}"
            } else w
        }
}
