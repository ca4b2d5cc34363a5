/*
 * Wraps a PhotoHomeViewModel and a fixed index in a no-argument Kotlin function, so that one class
 * can serve as several callbacks. Each call to invoke passes the stored view model to a static
 * PhotoHomeViewModel method and returns that method's result.
 */
package com.bramerel.edit.ui.home.viewmodel;

import kotlin.jvm.functions.Function0;

// Dispatches to the view model action selected by caseIndex.
public final class HomeViewModelAction implements Function0<Object> {
    public final int caseIndex;
    public final PhotoHomeViewModel viewModel;
    public HomeViewModelAction(PhotoHomeViewModel viewModel, int caseIndex) { this.caseIndex = caseIndex; this.viewModel = viewModel; }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return PhotoHomeViewModel.openCollageGridFromBanner(this.viewModel);
            case 1: return PhotoHomeViewModel.openTemplateFromBanner(this.viewModel);
            case 2: return PhotoHomeViewModel.openRemoveBgFromBanner(this.viewModel);
            // Any index other than 0, 1 or 2, negatives included, reaches this branch.
            default: return PhotoHomeViewModel.goToTemplateAction(this.viewModel);
        }
    }
}
