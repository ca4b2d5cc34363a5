/*
 * Returns a new Date moved by value units of the Calendar field option; negative values move it
 * backward.
 */
package com.telnemex

import java.util.Calendar
import java.util.Date

fun Date.add(
        value: Int,
        option: Int
               ): Date {
    return Calendar.getInstance().run {
        time = this@add
        add(option, value)
        time
    }
}
