/*
 * Defines the entry point, installed in the activity component, through which
 * Hilt_OnboardActivity.inject() fills OnboardActivity's injected fields.
 */
package com.bramerel.edit.ui.onboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OnboardActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface OnboardActivity_GeneratedInjector {
    void injectOnboardActivity(OnboardActivity onboardActivity);
}
