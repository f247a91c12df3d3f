package net.daum.android.joy.gui.settings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import net.daum.android.air.util.BitmapUtils;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.view.SizeChangedListenerImageView;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.android.joy.R;

/**
 * Shows a picked photo with a square crop frame over its middle. The photo can be turned by 90
 * degrees; confirming writes the square part to a temporary JPEG and hands its path to the
 * FilePathCallback.
 */
public class ImageCropDialogFragment extends AppDialogFragment {

    /** longest side of the written image, in pixels */
    private static final int MAX_CROP_SIZE = 640;

    String filePath;

    SizeChangedListenerImageView cropImageView;

    View cropFrameView;

    /** size of the loaded image as it is currently turned */
    float imageWidth;

    float imageHeight;

    boolean boundsApplied;

    /** quarter turns the user added, in degrees */
    int rotation;

    private FilePathCallback filePathCallback;

    public void setFilePathCallback(FilePathCallback filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    /**
     * Called once the views are bound: sizes are taken when the view is laid out, the image when it
     * has loaded, and whichever comes last places the frame.
     */
    void loadImage() {
        cropImageView.setOnSizeChangedListener(new ImageCropLayoutListener(this));
        ImageLoader.getInstance().displayImage("file://" + filePath, cropImageView, new ImageCropLoadListener(this));
    }

    /**
     * Places the square frame over the middle of the image as the view shows it (fit centre). Does
     * nothing until the view has a size.
     */
    void applyCropBounds() {
        int viewWidth = cropImageView.getWidth();
        int viewHeight = cropImageView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0.0F || imageHeight <= 0.0F) {
            return;
        }
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        int side = (int) (Math.min(imageWidth, imageHeight) * scale);
        ViewGroup.LayoutParams params = cropFrameView.getLayoutParams();
        params.width = side;
        params.height = side;
        cropFrameView.setLayoutParams(params);
        cropFrameView.setVisibility(View.VISIBLE);
        boundsApplied = true;
    }

    void rotateImage() {
        rotation = (rotation + 90) % 360;
        Drawable drawable = cropImageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
            Matrix matrix = new Matrix();
            matrix.setRotate(90);
            cropImageView.setImageBitmap(Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(), matrix, true));
        }
        float width = imageWidth;
        imageWidth = imageHeight;
        imageHeight = width;
        boundsApplied = false;
        applyCropBounds();
    }

    void confirmCrop() {
        String croppedPath = writeCroppedImage();
        if (croppedPath == null) {
            ToastUtils.showToast(getActivity(), R.string.profile_photo_upload_error);
            return;
        }
        if (filePathCallback != null) {
            filePathCallback.onPathSelected(croppedPath);
        }
        dismiss();
    }

    void cancelCrop() {
        dismiss();
    }

    /**
     * Decodes the file turned as the camera and the user left it, cuts the middle square, scales it
     * to at most MAX_CROP_SIZE and writes it as JPEG into the cache folder. Returns null on failure.
     */
    private String writeCroppedImage() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int shorter = Math.min(bounds.outWidth, bounds.outHeight);
        while (shorter / (options.inSampleSize * 2) >= MAX_CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapUtils.decodeFileSafely(filePath, options);
        if (bitmap == null) {
            return null;
        }
        int turn = (BitmapUtils.getImageRotation(getActivity(), filePath) + rotation) % 360;
        bitmap = BitmapUtils.rotateBitmap(bitmap, turn);

        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        if (side > MAX_CROP_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_CROP_SIZE, MAX_CROP_SIZE, true);
        }

        File file = ImageLoaderHelper.saveBitmap(square,
                new File(getActivity().getCacheDir(), "profile_crop_" + System.currentTimeMillis() + ".jpg").getPath());
        return file == null ? null : file.getAbsolutePath();
    }
}
