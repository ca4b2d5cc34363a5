/*
 * An empty class whose only content is the data binding library's @BindingBuildInfo annotation.
 */
package com.bramerel.edit;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
