/*
 * Single callback reporting a gradient choice by its int value.
 */
package com.bramerel.edit.ui.collage.listener

interface GradientColorListener {
    fun onGradientSelected(item: Int)
}
