/*
 * Intercepts XXPermissions requests to show a rationale tip before the system dialog, and sends
 * the user to the settings page once a category has been denied. launchPermissionRequest sorts the
 * request into a PermissionEnum category. isGrantedPermissions maps that category to a boolean key
 * in UserPrefs. deniedPermissionRequest sets the same key after a denial. A request that is
 * already fully granted clears it. As a result, a category's first request shows a tip and then
 * asks after a delay, while a request after a denial goes straight to settings. Both result
 * callbacks dismiss the tip.
 */
package com.altato.util

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ralvonia.utillibrary.MainThreadPoster
import com.ralvonia.utillibrary.ToastUtils
import com.altato.PermissionHelper
import com.altato.UserPrefs

/**
 * @Description 权限拦截器
 */
class PermissionInterceptor : IPermissionInterceptor {
    /**
     * Each is*Permission helper returns false for a null list and true if any permission of its
     * group is present.
     */
    private fun isLocationPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.ACCESS_COARSE_LOCATION)
                || permissions.contains(Permission.ACCESS_FINE_LOCATION))
    }

    private fun isCameraPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return permissions.contains(Permission.CAMERA)
    }

    private fun isAlbumPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                || permissions.contains(Permission.READ_EXTERNAL_STORAGE)
                || permissions.contains(Permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Tests the same three storage permissions as isAlbumPermission.
     */
    private fun isFilePermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                || permissions.contains(Permission.READ_EXTERNAL_STORAGE)
                || permissions.contains(Permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * The SMS group also covers WAP push and MMS receipt.
     */
    private fun isSMSPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.SEND_SMS)
                || permissions.contains(Permission.RECEIVE_SMS)
                || permissions.contains(Permission.READ_SMS)
                || permissions.contains(Permission.RECEIVE_WAP_PUSH)
                || permissions.contains(Permission.RECEIVE_MMS))
    }

    private fun isActivityRecognitionPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return permissions.contains(Permission.ACTIVITY_RECOGNITION)
    }

    private fun isBodySensorsPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return permissions.contains(Permission.BODY_SENSORS)
    }

    private fun isCallListPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.READ_CALL_LOG)
                || permissions.contains(Permission.WRITE_CALL_LOG)
                || permissions.contains(Permission.PROCESS_OUTGOING_CALLS))
    }

    /**
     * Phone-state, dialing, voicemail, SIP, phone-number and call-answering permissions form one
     * group.
     */
    private fun isCallPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.READ_PHONE_STATE)
                || permissions.contains(Permission.CALL_PHONE)
                || permissions.contains(Permission.ADD_VOICEMAIL)
                || permissions.contains(Permission.USE_SIP)
                || permissions.contains(Permission.READ_PHONE_NUMBERS)
                || permissions.contains(Permission.ANSWER_PHONE_CALLS))
    }

    /**
     * Contacts reading and writing are grouped with GET_ACCOUNTS.
     */
    private fun isAccountsPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.GET_ACCOUNTS)
                || permissions.contains(Permission.READ_CONTACTS)
                || permissions.contains(Permission.WRITE_CONTACTS))
    }

    private fun isCalendarPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return (permissions.contains(Permission.READ_CALENDAR)
                || permissions.contains(Permission.WRITE_CALENDAR))
    }

    private fun isRecordAudioPermission(permissions: List<String>?): Boolean {
        if (permissions == null) {
            return false
        }
        return permissions.contains(Permission.RECORD_AUDIO)
    }

    /**
     * A request is classified by the first group in this chain that matches. For example, [CAMERA,
     * RECORD_AUDIO] is treated as CAMERA, so only the camera key is checked and later set. Lists
     * that match no group get the library's default request, with no tip and no flag.
     */
    override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
        LogUtils.i("PermissionInterceptor", "requestPermissions", allPermissions.toString())
        if (isLocationPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.LOCATION, activity, allPermissions, callback)
        } else if (isCameraPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.CAMERA, activity, allPermissions, callback)
        } else if (isAlbumPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.ALBUM, activity, allPermissions, callback)
        } else if (isFilePermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.FILE, activity, allPermissions, callback)
        } else if (isSMSPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.SMS, activity, allPermissions, callback)
        } else if (isActivityRecognitionPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.ActivityRecognition, activity, allPermissions, callback)
        } else if (isBodySensorsPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.BodySensors, activity, allPermissions, callback)
        } else if (isCallListPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.CallList, activity, allPermissions, callback)
        } else if (isCallPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.Call, activity, allPermissions, callback)
        } else if (isAccountsPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.Accounts, activity, allPermissions, callback)
        } else if (isCalendarPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.Calendar, activity, allPermissions, callback)
        } else if (isRecordAudioPermission(allPermissions)) {
            isGrantedPermissions(PermissionEnum.RECORD_AUDIO, activity, allPermissions, callback)
        } else {
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }

    /**
     * One value per permission group. isGrantedPermissions maps each value to its UserPrefs key
     * and passes it to PermissionTipManager to select the tip.
     */
    enum class PermissionEnum {
        LOCATION,
        CAMERA,
        ALBUM,
        FILE,
        SMS,
        ActivityRecognition,
        BodySensors,
        CallList,
        Call,
        Accounts,
        Calendar,
        RECORD_AUDIO;
    }

    /**
     * Decides between three paths: report an immediate grant, open settings after an earlier
     * denial, or show a tip and request after a delay. The result is true only when every
     * permission was already granted. launchPermissionRequest ignores the result.
     */
    private fun isGrantedPermissions(
        permissionTip: PermissionEnum,
        activity: Activity,
        permissions: List<String>,
        callback: OnPermissionCallback?
    ): Boolean {

        //没有授予过权限就自动跳到设置中心
        val isDeniedNever = when (permissionTip) {
            // This when is exhaustive over the enum. A new category needs a branch here, a helper
            // in both if-chains, and a key constant.
            PermissionEnum.LOCATION -> {
                LOCATION_DENIED_NEVER
            }
            PermissionEnum.CAMERA -> {
                CAMERA_DENIED_NEVER
            }
            PermissionEnum.ALBUM -> {
                ALBUM_DENIED_NEVER
            }
            PermissionEnum.FILE -> {
                FILE_DENIED_NEVER
            }
            PermissionEnum.SMS -> {
                SMS_DENIED_NEVER
            }
            PermissionEnum.ActivityRecognition -> {
                ACTIVITY_RECOGNITION_DENIED_NEVER
            }
            PermissionEnum.BodySensors -> {
                BODY_SENSORS_DENIED_NEVER
            }
            PermissionEnum.CallList -> {
                CALL_LIST_DENIED_NEVER
            }
            PermissionEnum.Call -> {
                CALL_DENIED_NEVER
            }
            PermissionEnum.Accounts -> {
                ACCOUNTS_DENIED_NEVER
            }
            PermissionEnum.Calendar -> {
                CALENDAR_DENIED_NEVER
            }
            PermissionEnum.RECORD_AUDIO -> {
                RECORD_AUDIO_DENIED_NEVER
            }
        }

        // isGranted must hold for the whole list. In that case the key is reset to false, so a
        // later revocation shows the tip again instead of jumping to settings. The grant is then
        // reported with isAll true, and no system dialog appears.
        if (XXPermissions.isGranted(activity, permissions)) {
            UserPrefs.saveBoolean(activity, isDeniedNever, false)
            grantedPermissionRequest(activity, permissions, permissions, true, callback)
            return true
        }

        // The key is written true only by deniedPermissionRequest. On this branch no system dialog
        // is shown: the still-denied permissions are reported with isPermanent false, and then the
        // user is sent to settings.
        if (UserPrefs.hasPrefFlag(activity, isDeniedNever)){
            val deniedPermissions: MutableList<String> = XXPermissions.getDenied(activity, permissions)
            // This call goes back into deniedPermissionRequest, which writes true to the same key
            // again and dismisses any tip.
            deniedPermissionRequest(activity, permissions, deniedPermissions, false, callback)
            jumpSetting(activity, permissions)
        } else {
            // The tip is shown first, and the system request is posted 1000 ms later on the main
            // looper. The call uses super, so it goes to the library's default launch rather than
            // back into this override.
            PermissionTipManager.instance.showTip(activity, permissionTip)
            val mainThreadPoster = MainThreadPoster(Looper.getMainLooper())
            mainThreadPoster.postDelayed( { super.launchPermissionRequest(activity, permissions, callback) }, 1000);
        }

        return false
    }

    /**
     * Does nothing if activity or permissions is null. Otherwise it shows a toast naming the
     * permissions, as text built by PermissionHelper, and then opens the settings page for them.
     */
    private fun jumpSetting(activity: Activity?, permissions: List<String>?) {
        if (activity == null || permissions == null) {
            return
        }
        if (!isLocationPermission(permissions) && !isCameraPermission(permissions)
            && !isAlbumPermission(permissions)) {
            isFilePermission(permissions)
        }

        ToastUtils.showShortToast(
            activity, "请到设置中心开启" + PermissionHelper.getPermissionText(activity, permissions) + "权限"
        )

        // The settings page opens 1000 ms after the toast is shown.
        val mainThreadPoster = MainThreadPoster(Looper.getMainLooper())
        mainThreadPoster.postDelayed({
            XXPermissions.startPermissionActivity(activity, permissions)
        }, 1000);
    }

    /**
     * 权限被拒绝回调
     *
     * @param activity          Activity 对象
     * @param allPermissions    本次申请的权限组
     * @param deniedPermissions 被拒绝的权限
     * @param isPermanent       是否是永久拒绝
     * @param callback          回调接口
     */
    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        isPermanent: Boolean,
        callback: OnPermissionCallback?
    ) {
        // 权限申请被拒绝（注意：有可能是部分勾选了允许或者拒绝，自己需要判断）
        LogUtils.i("PermissionInterceptor", "deniedPermissions")

        // Any denial, including a partial one and whatever the value of isPermanent, sets the key
        // of the first matching group. That group's next request then goes to settings instead of
        // asking again. The chain uses the same order as launchPermissionRequest, so the key
        // written here is the one that isGrantedPermissions reads for the same list.
        if (isLocationPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, LOCATION_DENIED_NEVER, true)
        } else if (isCameraPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, CAMERA_DENIED_NEVER, true)
        } else if (isAlbumPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, ALBUM_DENIED_NEVER, true)
        } else if (isFilePermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, FILE_DENIED_NEVER, true)
        } else if (isSMSPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, SMS_DENIED_NEVER, true)
        } else if (isActivityRecognitionPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, ACTIVITY_RECOGNITION_DENIED_NEVER, true)
        } else if (isBodySensorsPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, BODY_SENSORS_DENIED_NEVER, true)
        } else if (isCallListPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, CALL_LIST_DENIED_NEVER, true)
        } else if (isCallPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, CALL_DENIED_NEVER, true)
        } else if (isAccountsPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, ACCOUNTS_DENIED_NEVER, true)
        } else if (isCalendarPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, CALENDAR_DENIED_NEVER, true)
        } else if (isRecordAudioPermission(allPermissions)) {
            UserPrefs.saveBoolean(activity, RECORD_AUDIO_DENIED_NEVER, true)
        }

        // The tip shown before the system dialog is closed first. The denial is then passed to the
        // library's default handling along with the caller's callback.
        PermissionTipManager.instance.dismiss()
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, isPermanent, callback)
    }

    /**
     * 权限申请成功回调
     *
     * @param activity           Activity 对象
     * @param allPermissions     本次申请的权限组
     * @param grantedPermissions 授予的权限
     * @param isAll              是否全部授予了
     * @param callback           回调接口
     */
    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        grantedPermissions: List<String>,
        isAll: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The denied key is not cleared here. It is reset only when a later request finds the
        // whole list already granted.
        LogUtils.i("PermissionInterceptor", "grantedPermissions")
        PermissionTipManager.instance.dismiss()
        super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, isAll, callback)
    }

    companion object {
        /**
         * These strings are the UserPrefs keys for the stored boolean flags. Changing one leaves
         * any value saved under the old key unread.
         */
        const val LOCATION_DENIED_NEVER = "isLocationDeniedNever"
        const val CAMERA_DENIED_NEVER = "isCameraDeniedNever"
        const val ALBUM_DENIED_NEVER = "isAlbumDeniedNever"
        const val FILE_DENIED_NEVER = "isFileDeniedNever"
        const val SMS_DENIED_NEVER = "isSMSDeniedNever"
        const val ACTIVITY_RECOGNITION_DENIED_NEVER = "isActivityRecognitionDeniedNever"
        const val BODY_SENSORS_DENIED_NEVER = "isBodySensorsDeniedNever"
        const val CALL_LIST_DENIED_NEVER = "isCallListDeniedNever"
        const val CALL_DENIED_NEVER = "isCallDeniedNever"
        const val ACCOUNTS_DENIED_NEVER = "isAccountsDeniedNever"
        const val CALENDAR_DENIED_NEVER = "isCalendarDeniedNever"
        const val RECORD_AUDIO_DENIED_NEVER = "isRecordAudioDeniedNever"
    }
}
