/*
 * Starts image selection or capture from an activity and recolours bitmaps. The launch methods
 * first check the runtime permission; if it is missing they only request it, with the same request
 * code the later activity result will carry, so the caller must call the method again once
 * permission is granted. Gallery flows use 200 and the camera 300, while the int overload adds the
 * caller's code to 200. A missing handler app is caught and shown as a toast.
 */
package adria.com.standardv3.common.utils;

import adria.com.standardv3.home.AdriaApp;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class PictureHelper {
    /**
     * When READ_EXTERNAL_STORAGE is granted, opens the system picker on external images; the
     * result reaches onActivityResult with code 200, and a permission answer reaches
     * onRequestPermissionsResult with that same code.
     */
    public static void lunchPicture(Activity activity) {

        try {

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        200);
            } else {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(photoPickerIntent, 200);
            }

        } catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(activity, "Whoops - your device can't open images!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Mirrors lunchPicture but checks CAMERA and uses code 300 for both the permission request and
     * the capture result.
     */
    public static void lunchCamera(Activity activity) {

        try {

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        300);
            } else {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath());
                activity.startActivityForResult(cameraIntent, 300);
            }

        } catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(activity, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Uses a chooser over ACTION_GET_CONTENT with no permission check; it shares request code 200
     * with lunchPicture(Activity), so a result handler cannot tell the two apart by code.
     */
    public static void pickImage(Activity activity) {
        try {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);

            activity.startActivityForResult(Intent.createChooser(i, "Select Picture"), 200);

        } catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(activity, "Whoops - your device can't open images!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    /**
     * Draws the source into a new ARGB_8888 bitmap of the same size through an SRC_IN colour
     * filter, so every pixel takes the given colour while keeping its own alpha; the input bitmap
     * is left unchanged.
     */
    public static Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }

    /**
     * Works on AdriaApp's current activity instead of a passed one and offsets the request code by
     * 200, so reqCode 1 yields 201 for both the permission request and the picker result.
     */
    public static void lunchPicture(int reqCode) {

        FragmentActivity currentActivity = AdriaApp.getInstance().getCurrentActivity();
        try {
            if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(currentActivity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        reqCode + 200);
            } else {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                currentActivity.startActivityForResult(photoPickerIntent, reqCode + 200);
            }

        } catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(currentActivity, "Whoops - your device can't open images!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
