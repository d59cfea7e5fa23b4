/*
 * Launches the image picker flows: previewing a list, taking a photo with the camera, or choosing
 * from the album, each guarded by a runtime permission request. Every entry shows a permission tip
 * dialog through IMFacade, then asks PermissionHelper for write-storage access, plus camera access
 * when shooting. The granted callback starts ImagePreviewActivity, ImageTakeActivity or
 * ImageGridActivity for a result, and the denied callback dismisses the tip. Picking options are
 * not put in the Intent; they are handed to ImagePicker.getInstance().setOption just before the
 * camera or grid screen starts. pickImage and the four-argument selectImage first show a two-item
 * dialog that routes to the camera path or the album path.
 */
package com.albevan.nim.uikit.common.media.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.albevan.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.albevan.nim.uikit.common.media.imagepicker.ui.ImageGridActivity;
import com.albevan.nim.uikit.common.media.imagepicker.ui.ImagePreviewActivity;
import com.albevan.nim.uikit.common.media.imagepicker.ui.ImageTakeActivity;
import com.albevan.nim.uikit.common.media.model.GLImage;
import com.albevan.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.altato.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerLauncher {
    private static final String TAG = ImagePickerLauncher.class.getName();

    /**
     * 浏览图片
     */
    public static void previewImage(final Activity activity, final ArrayList<GLImage> imageList, final int requestCode) {
        // The flag passed to the tip dialog is false on the storage-only paths and true on the
        // camera paths, which also request CAMERA.
        IMFacade.showStoragePermissionTipDialog(false);
        PermissionHelper.requestPermission(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionListener() {

                    @Override
                    public void hasPermission() {
                        // The preview screen receives the whole list under extra_image_items and
                        // opens on index 0, the first image; its result returns to activity under
                        // requestCode.
                        Intent intent = new Intent(activity, ImagePreviewActivity.class);
                        intent.putExtra("extra_image_items", imageList);
                        intent.putExtra("selected_image_position", 0);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions) {
                        // Denial only dismisses the tip dialog; no screen is started, so the
                        // caller gets no result for requestCode.
                        IMFacade.dismissStoragePermissionTipDialog();
                    }
                });
    }

    /**
     * 选择图片
     */
    public static void pickImage(final Activity activity, final int requestCode, final int modeTextId) {
        // A null activity ends the call silently, before any dialog is built; the permission-only
        // entry points have no such check.
        if (activity == null) {
            return;
        }
        // Camera is added first and album second. Both Runnables capture the same activity and
        // requestCode, so whichever screen opens reports back under the same request code.
        CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
        alertDialog.setTitle(modeTextId);
        alertDialog.addItem(activity.getString(R.string.input_panel_take), new Runnable() {
                    @Override
                    public void run() {
                        takePhoto(activity, requestCode);
                    }
                });
        // The album choice here ignores any caller options and goes through selectImageFromAlbum,
        // which forces single-image, cropped picking.
        alertDialog.addItem(activity.getString(R.string.choose_from_photo_album), new Runnable() {
                            @Override
                            public void run() {
                                selectImageFromAlbum(activity, requestCode);
                            }
                        });

        alertDialog.show();
    }

    /**
     * 选择图片：拍照或按给定选项从相册选择
     */
    public static void selectImage(final Activity activity, final int requestCode,
                                   final @NonNull ImagePickerOption imagePickerOption, final int modeTextId) {
        if (activity == null) {
            return;
        }
        CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
        alertDialog.setTitle(modeTextId);
        alertDialog.addItem(activity.getString(R.string.input_panel_take), new Runnable() {
                    @Override
                    public void run() {
                        takePhoto(activity, requestCode);
                    }
                });
        // Unlike pickImage, the album choice passes the caller's imagePickerOption through
        // unchanged, while the camera choice still uses takePhoto's fixed settings.
        alertDialog.addItem(activity.getString(R.string.choose_from_photo_album), new Runnable() {
                    @Override
                    public void run() {
                        selectImage(activity, requestCode, imagePickerOption);
                    }
                });
        alertDialog.show();
    }

    /**
     * 从相册中选择图片
     */
    protected static void selectImageFromAlbum(final Activity activity, final int requestCode) {
        IMFacade.showStoragePermissionTipDialog(false);
        // Storage is requested here and then again inside selectImage, so on this path the tip
        // dialog is shown and the permission checked twice before the grid screen opens.
        PermissionHelper.requestPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionListener() {
                    @Override
                    public void hasPermission() {
                        // The default option is configured in place: crop on, images only, single
                        // mode, at most one selection, setShowCamera(false).
                        ImagePickerOption option = DefaultImagePickerOption.getInstance().setCrop(true);
                        option.setPickType(ImagePickerOption.PickType.Image)
                              .setMultiMode(false).setSelectMax(1)
                              .setShowCamera(false);
                        selectImage(activity, requestCode, option);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions) {
                        IMFacade.dismissStoragePermissionTipDialog();
                    }
                });
    }

    /**
     * 拍照
     */
    private static void takePhoto(final Activity activity, final int requestCode) {
        IMFacade.showStoragePermissionTipDialog(true);
        // Storage and CAMERA are requested in one call.
        PermissionHelper.requestPermission(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                new PermissionHelper.PermissionListener() {

                    @Override
                    public void hasPermission() {
                        // On this path the tip dialog is dismissed as soon as permission is
                        // granted, before the camera screen opens.
                        IMFacade.dismissStoragePermissionTipDialog();
                        // These are the album path's settings with setShowCamera(true); crop is
                        // set last in the chain.
                        ImagePickerOption option = DefaultImagePickerOption.getInstance();
                        option.setPickType(ImagePickerOption.PickType.Image)
                                .setShowCamera(true)
                                .setMultiMode(false)
                                .setSelectMax(1)
                                .setCrop(true);
                        // setOption has to run before startActivityForResult because the Intent
                        // carries no option extras.
                        ImagePicker.getInstance().setOption(option);
                        Intent intent = new Intent(activity, ImageTakeActivity.class);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions) {
                        IMFacade.dismissStoragePermissionTipDialog();
                    }
                });
    }

    /**
     * 拍照
     */
    public static void takePicture(final Activity activity, final int requestCode,
                                final @NonNull ImagePickerOption imagePickerOption) {
        // This is the caller-supplied variant of takePhoto: the option is passed on unmodified, so
        // crop, count and type are entirely up to the caller.
        IMFacade.showStoragePermissionTipDialog(true);
        PermissionHelper.requestPermission(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                new PermissionHelper.PermissionListener() {

                    @Override
                    public void hasPermission() {
                        ImagePicker.getInstance().setOption(imagePickerOption);
                        Intent intent = new Intent(activity, ImageTakeActivity.class);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions) {
                        IMFacade.dismissStoragePermissionTipDialog();
                    }
                });
    }

    /**
     * 拍照
     */
    public static void takePicture(final Fragment fragment, final int requestCode,
                                final @NonNull ImagePickerOption imagePickerOption) {
        IMFacade.showStoragePermissionTipDialog(true);
        // Permission is requested through the host activity, but the camera screen is started from
        // the fragment, so the result arrives in the fragment's onActivityResult.
        PermissionHelper.requestPermission(fragment.getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                new PermissionHelper.PermissionListener() {

                    @Override
                    public void hasPermission() {
                        ImagePicker.getInstance().setOption(imagePickerOption);
                        Intent intent = new Intent(fragment.getActivity(), ImageTakeActivity.class);
                        fragment.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions) {
                        IMFacade.dismissStoragePermissionTipDialog();
                    }
                });
    }

    /**
     * 选择图片
     */
    public static void selectImage(final Activity activity, final int requestCode,
            final @NonNull ImagePickerOption imagePickerOption) {
        // This grid variant follows the same flow as takePicture but requests storage only and
        // ends in ImageGridActivity.
        IMFacade.showStoragePermissionTipDialog(false);
        PermissionHelper.requestPermission(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionListener() {

                    @Override
                    public void hasPermission() {
                        ImagePicker.getInstance().setOption(imagePickerOption);
                        Intent intent = new Intent(activity, ImageGridActivity.class);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions) {
                        IMFacade.dismissStoragePermissionTipDialog();
                    }
                });
    }

    /**
     * 选择图片
     */
    public static void selectImage(final Fragment fragment, final int requestCode,
                                final @NonNull ImagePickerOption imagePickerOption) {
        IMFacade.showStoragePermissionTipDialog(false);
        // As in the fragment takePicture, permission goes through fragment.getActivity() while the
        // result is routed to the fragment.
        PermissionHelper.requestPermission(fragment.getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionListener() {

                    @Override
                    public void hasPermission() {
                        ImagePicker.getInstance().setOption(imagePickerOption);
                        Intent intent = new Intent(fragment.getActivity(), ImageGridActivity.class);
                        fragment.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions) {
                        IMFacade.dismissStoragePermissionTipDialog();
                    }
                });
    }
}
