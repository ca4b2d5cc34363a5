/*
 * Single-expression helpers that concatenate strings or do fixed arithmetic, with no shared state.
 * A null string argument is written as the text "null", both by StringBuilder.append and by
 * String? concatenation. Helpers that take a builder mutate it in place, and the others start a
 * fresh one.
 */
package app.dispatch2

import android.net.Uri

import java.util.Locale

import kotlin.math.sin

/**
 * The sum wraps on overflow, so 2147483647 + 1 hands -2147483648 to action. The action's return
 * value is ignored.
 */
fun applySum(first: Int, second: Int, action: (Int) -> Any?) { action(first + second) }
fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?) { builder.append(first); builder.append(second); builder.append(third) }
/**
 * For example, joinTwo(null, "x") gives "nullx".
 */
fun joinTwo(first: String?, second: String?): String = first + second
fun joinThree(first: String?, second: String?, third: String?): String = first + second + third
/**
 * x is in radians: sineScaleAdd(0.0, 5.0, 2.0) is 0 * 5 + 2 = 2.0.
 */
fun sineScaleAdd(x: Double, y: Double, z: Double): Double = sin(x) * y + z
/**
 * The offset is subtracted before scaling: diffScaleAdd(3f, 1f, 2f, 10f) is (3 - 1) * 2 + 10 =
 * 14f.
 */
fun diffScaleAdd(value: Float, offset: Float, scale: Float, base: Float): Float = (value - offset) * scale + base
fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int = first + second + third + fourth
/**
 * Signed Long multiplication, which wraps silently on overflow.
 */
fun multiplyULong(value: Long, factor: Long): Long = value * factor
/**
 * index counts from the end starting at 1: for [a, b, c], index 1 gives c and 3 gives a. An index
 * of 0, or one above the size, throws.
 */
fun getFromEnd(list: List<*>, index: Int): Any? = list[list.size - index]
// resultName only names the result for null-check messages.
fun appendCharAndGet(c: Char, resultName: String?, builder: StringBuilder): String { builder.append(c); return builder.toString() }
fun prefixInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()
fun prefixIntAndText(value: Int, prefix: String, suffix: String?): String = StringBuilder(prefix).append(value).append(suffix).toString()
/**
 * For example, ("w", 3, "x", 4, null) gives "w3x4null".
 */
fun buildMixed(prefix: String, firstValue: Int, middle: String?, secondValue: Int, suffix: String?): String = StringBuilder(prefix).append(firstValue).append(middle).append(secondValue).append(suffix).toString()
fun prefixLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()
fun prefixUri(prefix: String, uri: Uri?): String = StringBuilder(prefix).append(uri).toString()
fun appendText(base: String, suffix: String?): String = StringBuilder(base).append(suffix).toString()
fun joinWithSuffix(first: String, second: String?, third: String?): String = StringBuilder(first).append(second).append(third).toString()
/**
 * The result includes any text the builder already held before the call.
 */
fun appendPairAndGet(first: String?, second: String?, builder: StringBuilder): String { builder.append(first); builder.append(second); return builder.toString() }
fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String { builder.append(value); builder.append(ch); return builder.toString() }
fun appendLongChar(builder: StringBuilder, value: Long, ch: Char): String { builder.append(value); builder.append(ch); return builder.toString() }
fun appendBoolText(builder: StringBuilder, flag: Boolean, text: String?): String { builder.append(flag); builder.append(text); return builder.toString() }
// locale must not be null; the name parameters only serve null-check messages.
fun toLowerLocale(locale: Locale, localeName: String?, text: String, targetLocale: Locale, resultName: String?): String = text.lowercase(targetLocale)
fun newBuilderIntText(value: Int, prefix: String, suffix: String?): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
// text and other must not be null; their names only serve null-check messages.
fun newBuilderChecked(text: CharSequence, textName: String?, other: CharSequence, otherName: String?, content: CharSequence?): StringBuilder = StringBuilder().append(content)
fun newBuilderWithFunction(text: CharSequence, textName: String?, function: Function1<*, *>, functionName: String?, content: CharSequence?): StringBuilder = StringBuilder().append(content)
fun newBuilderWithBiFunction(text: CharSequence, textName: String?, function: Function2<*, *, *>, functionName: String?, content: CharSequence?): StringBuilder = StringBuilder().append(content)
/**
 * Builds the same text as buildMixed but returns the builder, so the caller can keep appending to
 * it.
 */
fun buildMixedBuilder(prefix: String, firstValue: Int, middle: String?, secondValue: Int, suffix: String?): StringBuilder = StringBuilder(prefix).append(firstValue).append(middle).append(secondValue).append(suffix)
fun buildLongBuilder(prefix: String, value: Long, suffix: String?): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
fun buildTextBuilder(prefix: String?, text: String?): StringBuilder = StringBuilder().append(prefix).append(text)
fun buildJoinedBuilder(first: String, second: String?, third: String?): StringBuilder = StringBuilder(first).append(second).append(third)
