/*
 * Explains why a permission is needed by showing a full-width tip popup at the top of the screen.
 * Each show*Tip method first runs an XXPermissions.isGranted check and shows nothing when it
 * passes. Otherwise it calls show with a fixed title and body. showTip maps a PermissionEnum value
 * to one of these methods. show keeps at most one popup reference in mDialog on the single shared
 * instance, so a caller can show a tip before a permission request and call dismiss afterwards.
 */
package com.altato.util

import android.Manifest
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.altato.dialog.PermissionTipDialog
import com.altato.util.PermissionInterceptor.PermissionEnum

/**
 * The private constructor and holder object make instance the only PermissionTipManager, created
 * on first access, so every caller shares the same mDialog.
 */
class PermissionTipManager private constructor() {

    companion object {
        val instance: PermissionTipManager = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = PermissionTipManager()
    }

    private var mDialog: BasePopupView? = null
    private val locationPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)

    private val storagePermissions: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)

    private val cameraPermissions: Array<String> = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)

    /**
     * mDialog is cleared only when the popup reports isShow; a popup that is not showing stays
     * referenced until the next show replaces it.
     */
    fun dismiss() {
        if (mDialog != null && mDialog!!.isShow) {
            mDialog!!.dismiss()
            mDialog = null
        }
    }

    fun show(context: Context, title: String, content: String) {
        // An invalid or backgrounded context, or a dialog still showing, drops the current dialog
        val validContext = ActivityUtil.assertValidRequest(context) && ActivityUtils.isActivityAlive(context)
        // The old popup is dismissed both when the context is unusable and when it is still
        // showing, so a new tip does not appear on top of a showing one.
        if (!validContext
                || (mDialog != null && mDialog!!.isShow)) {
            mDialog?.dismiss()
            mDialog = null
        }
        if (!validContext) return
        // A new popup is built on every call with a valid context and replaces the previous reference.
        mDialog = com.lxj.xpopup.XPopup.Builder(context)
            .shadowBgColor(Color.parseColor("#1A000000"))
            .isDestroyOnDismiss(true)
            .offsetY(BarUtils.getStatusBarHeight())
            .customAnimator(TimingViewAnimator()) //自定义动画
            .popupWidth(ScreenUtils.getScreenWidth())
            .maxWidth(ScreenUtils.getScreenWidth())
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                }

                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                }
            })
            .asCustom(PermissionTipDialog(context, title, content)).show()
    }

    /**
     * The storagePermissions group is checked here, so a passing check on that group suppresses
     * the album tip.
     */
    fun showAlbumTip(context: Context) {
        // arrayOf wraps the group as one element, so the call receives an array of arrays; when
        // XXPermissions.isGranted passes, no tip is shown.
        if (XXPermissions.isGranted(context, *arrayOf(storagePermissions))) {
            return
        }
        show(context, "权限使用说明", "存储用于在更换头像、发送图片、文件消息等场景中读取和写入相册和文件内容。")
    }

    fun showCameraTip(context: Context) {
        if (XXPermissions.isGranted(context, *arrayOf(cameraPermissions))) {
            return
        }
        show(context, "相机/录音权限使用说明", "用于拍照、录制视频等更换个人头像、消息沟通等场景。")
    }

    fun showFileTip(context: Context) {
        // The three checks short-circuit, so any one passing XXPermissions.isGranted is enough to skip the tip.
        if (XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                XXPermissions.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ) {
            return
        }
        show(context, "文件权限使用说明", "用于更换个人头像、消息沟通等场景。")
    }

    /**
     * The location tip is skipped only when the check on locationPermissions passes; the body text
     * is fixed here and passed unchanged to show.
     */
    fun showLocationTip(context: Context) {
        if (XXPermissions.isGranted(context, *arrayOf(locationPermissions))) {
            return
        }
        show(context, "位置权限使用说明", "为了向您展示当前所在的城市信息。")
    }

    /**
     * This checks the cameraPermissions group, the same one showCameraTip checks, so a passing
     * check there suppresses this tip as well.
     */
    fun showRecordAudioTip(context: Context) {
        if (XXPermissions.isGranted(context, *arrayOf(cameraPermissions))) {
            return
        }
        show(context, "录音权限使用说明", "用于录制语音、消息沟通等场景。")
    }

    /**
     * Enum values without their own branch fall through to else and show nothing.
     */
    fun showTip(context: Context, pe: PermissionEnum) {
        when (pe) {
            PermissionEnum.FILE -> showFileTip(context)
            PermissionEnum.ALBUM -> showAlbumTip(context)
            PermissionEnum.LOCATION -> showLocationTip(context)
            PermissionEnum.CAMERA -> showCameraTip(context)
            PermissionEnum.RECORD_AUDIO -> showRecordAudioTip(context)
            else -> {}
        }
    }
}
