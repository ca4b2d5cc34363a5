/*
 * Routes clicks from one shared listener type to the rating dialog's handlers, picking the handler
 * by the action code fixed at construction.
 */
package app.rating;

import android.view.View;

import com.google.rate.RateDialog;

public final class RateDialogClickListener implements View.OnClickListener {
  public final int action;
  public final RateDialog rateDialog;

  public RateDialogClickListener(RateDialog rateDialog, int action) {
    this.action = action;
    this.rateDialog = rateDialog;
  }

  @Override
  public final void onClick(View view) {
    // Codes 1 to 5 map to the matching star handler, 0 hides the keyboard and 6 submits; any other
    // value, negative ones included, falls through to the later handler.
    switch (this.action) {
      case 0 -> {
        RateDialog.onHideKeyboardClicked(this.rateDialog, view);
      }
      case 1 -> {
        RateDialog.onStar1Clicked(this.rateDialog, view);
      }
      case 2 -> {
        RateDialog.onStar2Clicked(this.rateDialog, view);
      }
      case 3 -> {
        RateDialog.onStar3Clicked(this.rateDialog, view);
      }
      case 4 -> {
        RateDialog.onStar4Clicked(this.rateDialog, view);
      }
      case 5 -> {
        RateDialog.onStar5Clicked(this.rateDialog, view);
      }
      case 6 -> {
        RateDialog.onSubmitClicked(this.rateDialog, view);
      }
      default -> {
        RateDialog.onLaterClicked(this.rateDialog, view);
      }
    }
  }
}
