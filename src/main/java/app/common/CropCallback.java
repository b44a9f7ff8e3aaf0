/*
 * Single-method callback that hands a CropImageView crop result back to the code that started the
 * crop.
 */
package app.common;

import com.canhub.cropper.CropImageView;

public interface CropCallback {
    void onCropResult(CropImageView.CropResult result);
}
