// Stand-in for the app's uCrop fork screen com.yalantis.ucrop.UCropActivity (uCrop is not served):
// shows the image in a UCropView with the fork's ratio strip (CropRatioRecyclerView: Free, 1:1,
// 4:5, 5:4, 3:4) and a rotation wheel; Done writes the cropped image to EXTRA_OUTPUT_URI and
// returns RESULT_OK with that Uri, Cancel returns RESULT_CANCELED.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.CropRatioRecyclerView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class UCropActivity extends AppCompatActivity {
    private UCropView cropView;
    private TextView textAngle;
    private Uri outputUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_photobox);
        cropView = findViewById(R.id.ucropView);
        textAngle = findViewById(R.id.textViewRotate);
        Uri inputUri = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap bitmap = inputUri == null ? null : decode(inputUri);
        // Missing data gives a toast and no result, so the caller sees RESULT_CANCELED; uCrop
        // instead returns UCrop.RESULT_ERROR with the error in the result intent.
        if (bitmap == null || outputUri == null) {
            Toast.makeText(this, R.string.ucrop_error_input_data_is_absent, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropView.setImageBitmap(bitmap);

        CropRatioRecyclerView ratios = findViewById(R.id.cropRatioRecyclerView);
        // Index 0 is "Free": the whole image; the others keep their x:y ratio.
        ratios.setOnItemClickListener(item -> cropView.setTargetAspectRatio(item.index == 0 ? 0f : (float) item.x / item.y));

        HorizontalProgressWheelView wheel = findViewById(R.id.rotateScrollWheel);
        wheel.setScrollingListener(new HorizontalProgressWheelView.ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(float delta, float totalDistance) {
                cropView.postRotate(delta / ROTATE_WIDGET_SENSITIVITY_COEFFICIENT);
                showAngle();
            }

            @Override
            public void onScrollEnd() {
            }
        });
        findViewById(R.id.wrapperResetRotate).setOnClickListener(v -> {
            cropView.postRotate(-cropView.getCurrentAngle());
            showAngle();
        });
        showAngle();

        findViewById(R.id.imageCropCancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.imageCropDone).setOnClickListener(v -> cropAndSaveImage());
    }

    private static final int ROTATE_WIDGET_SENSITIVITY_COEFFICIENT = 42;

    private void showAngle() {
        textAngle.setText(String.format(Locale.getDefault(), "%.1f°", cropView.getCurrentAngle()));
    }

    /**
     * Decodes the image at full size; uCrop scales it down on load to bound memory.
     */
    private Bitmap decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private void cropAndSaveImage() {
        Bitmap cropped = cropView.getCroppedBitmap();
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            if (out == null) throw new IllegalStateException("No output stream for " + outputUri);
            Bitmap.CompressFormat format = cropped.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            cropped.compress(format, 95, out);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) cropped.getWidth() / cropped.getHeight()));
        finish();
    }
}
