/*
 * Shows a loading dialog made of a text label and a spinning indicator, in an untitled window with
 * a transparent background. initUI looks up the label and the indicator and sets the default
 * loading text. setContent and showProgress use those fields, so they throw NullPointerException
 * if called before initUI has run.
 */
package com.bramerel.edit.ui.video.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bramerel.edit.R;
import com.bramerel.edit.base.Base2Dialog;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgressDialog extends Base2Dialog {
  private TextView tv_content;

  private AVLoadingIndicatorView progress;

  public ProgressDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  public int getLayoutID() {
    return R.layout.dialog_progress;
  }
  
  @Override
  public void initUI() {
    tv_content = findViewById(R.id.text_progress);
    progress = findViewById(R.id.progress_circular);
    tv_content.setText(R.string.loading_image);
  }

  @Override
  public void declareUI() {
  }

  @Override
  public void initAction() {
    
  }

  @Override
  public void initWindow() {
    // Back presses and taps outside the dialog do not close it, so callers must dismiss it
    // themselves.
    setCancelable(false);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public void setContent(String content) {
    tv_content.setText(content);
  }
  
  public void showProgress() {
    progress.show();
  }
}
