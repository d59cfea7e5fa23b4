/*
 * Static helpers that the rest of the app calls for screen metrics and unit conversion, text
 * parsing and formatting, opening system and in-app screens through intents, local file caching,
 * sounds and vibration, chat-record deletion, and turning a job's requirements into display rows.
 * Most methods stand alone and take everything they need as arguments. The shared state is the
 * static mediaPlayer, which playVoice replaces on each call, and the clickEnabled flag that
 * throttles playQqSoundThrottled. Voice playback runs playVoice on a new thread: it checks the
 * cache with isVoiceFileExists, fills it with downloadVoice, resolves the path with getVoicePath
 * and then plays the file. The web-page openers all drop a null, empty or non-"http" URL before
 * they build their intent.
 */
package com.altato;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore.Images.Media;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.sqlite.ChatUtil;
import com.ixnotro.jkzhaopin.sqlite.JobReadRecordUtil;
import com.ixnotro.jkzhaopin.sqlite.MsgListUtil;
import com.ixnotro.jkzhaopin.sqlite.ZhaiTaskJobReadRecordUtil;
import com.altato.activity.UMapActivity;
import com.altato.activity.UViewImgActivity;
import com.altato.activity.UWebActivity;
import com.altato.user.entity.ChoiceItem;
import com.altato.user.entity.TaskInfo2;
import com.altato.user.entity.ThirdPartyAccount;
import com.altato.user.entity.WorkdateCheckEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and the class holds no instance state. The lint suppressions cover the
 * per-call SimpleDateFormat in formatDate and the boxed new Double and new Float calls in the
 * duration helpers.
 */
@SuppressLint({"SimpleDateFormat", "UseValueOf"})
public class AppUtils {

    // Player for the voice message now playing. playVoice releases and replaces it on each call,
    // while playQqSound uses its own local player and never touches this field.
    public static MediaPlayer mediaPlayer;
    private static final String[] contactColumns = new String[]{
            ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.DATA1};

    // 两次提醒之间至少间隔2500ms
    static boolean clickEnabled = true;
    private static String lastText = "";

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Before API 13 Display.getSize does not exist, so the older width and height getters are
        // used. Both paths report the default display's size in pixels.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            return new Point(display.getWidth(), display.getHeight());
        }
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * 从字符串中获取6位数字的短信验证码 过程为只获取第一个长度为6的连续数字段 不是连续数字段不要。须含指定字样。
     *
     * @param content 包含短信验证码的文本内容
     */
    public static String extractSixDigitCode(String content) {
        // Null or empty content returns null before any regex work.
        if (StringUtil.isEmpty(content))
            return null;
        // Only messages that contain the fixed marker text count as carrying a code; anything else
        // yields null even when six digits are present.
        if (content.indexOf("示例") == -1)
            return null;

        // The lookbehind and lookahead reject a digit run that touches other digits, so six digits
        // cut from a longer number never match. Example: "1234567 and 654321" skips the
        // seven-digit run and returns "654321".
        Pattern pattern = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
        Matcher matcher = pattern.matcher(content);
        // The loop returns on its first pass, so only the first qualifying run is used.
        while (matcher.find()) {
            return matcher.group();
        }
        return null;

    }

    // Reads every row of the external image store and keeps the paths whose files still exist. It
    // returns up to count of them, starting from the last row in the cursor's order. Example:
    // existing paths a, b, c, d, e with count 3 give e, d, c. It returns null when the query gives
    // no cursor or no rows, and an empty list when no file exists or count is zero or less.
    public static ArrayList<ChoiceItem> getRecentImages(Context cx, int count) {
        ArrayList<String> images = new ArrayList<String>();
        Uri uri = Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = cx.getContentResolver().query(uri, null, null, null,
                null);
        if (cursor == null || cursor.getCount() <= 0)
            return null;

        while (cursor.moveToNext()) {
            String _path = cursor.getString(cursor
                    .getColumnIndexOrThrow(Media.DATA));
            File imageFile = new File(_path);
            // Rows whose file has gone from disk are skipped, so callers never get a dead path.
            if (imageFile.exists() == false)
                continue;
            images.add(_path);
        }
        cursor.close();
        ArrayList<ChoiceItem> returnResult = new ArrayList<ChoiceItem>();
        int size = images.size();
        for (int i = 0; i < size; i++) {
            if (i >= count)
                break;
            // The index size - i - 1 walks the collected list backwards.
            returnResult.add(new ChoiceItem(images.get(size - i - 1)));
        }
        return returnResult;
    }

    /**
     * 缩放尺寸以匹配不同手机屏幕
     */
    public static int scaleForScreen(int screenWidth, int screenHeight,
                                     int width) {
        // Scales against a 480 by 800 reference screen and uses the smaller of the two ratios, so
        // the result fits both dimensions. Example: 1080 by 1920 gives ratios 2.25 and 2.4, so a
        // width of 100 becomes 225.
        return Math.round(width
                * Math.min(screenWidth / 480.0f, screenHeight / 800.0f));
    }

    /**
     * 格式化时间列表 连续的日期合并为“起至止”，各段以逗号分隔
     */
    public static String formatTimeRanges(List<Long> times) {
        // Times are epoch seconds, since each is multiplied by 1000. The list is sorted in place,
        // so the caller's list is reordered. A run of days that DateUtil.getDaysBetween reports as
        // one apart collapses into "start至end", and other days stand alone. Example: days 1, 2, 3
        // and 5, each formatted by DateUtil.formatMonthDay, give "1至3,5". An empty list returns
        // "".
        String timeS = "";
        Collections.sort(times, new Comparator<Long>() {
            public int compare(Long a, Long b) {
                return a.compareTo(b);
            }
        });
        for (int i = 0; i < times.size(); i++) {
            timeS += DateUtil.formatMonthDay(times.get(i) * 1000) + ",";
            // Becomes true once a following day extends the run. From then on each next day is
            // compared with the day before it rather than with the run's start.
            boolean haveContiuousTime = false;
            for (int next = i + 1; next < times.size(); next++) {
                long next_ms = times.get(next) * 1000;
                long now_ms;
                if (haveContiuousTime)
                    now_ms = times.get(next - 1) * 1000;
                else
                    now_ms = times.get(i) * 1000;
                int between = DateUtil.getDaysBetween(next_ms, now_ms);
                if (between == 1) {
                    haveContiuousTime = true;
                    // When the run reaches the last element, the end date is written here and i
                    // jumps to it, which ends the outer loop.
                    if (next == times.size() - 1) // 到数组尽头了
                    {
                        timeS = timeS.substring(0, timeS.length() - 1);// 去掉最后的逗号
                        String t = DateUtil.formatMonthDay(next_ms);
                        timeS += "至" + t + ",";
                        i = next;
                        break;
                    }
                } else {
                    // A gap after a run closes the run with the previous day as its end. i is set
                    // to next - 1 so that the outer i++ resumes at the first day after the gap. A
                    // gap with no run leaves the single day as already written.
                    if (haveContiuousTime) {
                        // 到这里说明找到截止日期了
                        timeS = timeS.substring(0, timeS.length() - 1);// 去掉最后的逗号
                        String t = DateUtil.formatMonthDay(now_ms);
                        timeS += "至" + t + ",";
                        i = next - 1;
                    }
                    break;
                }
            }
        }
        // Every segment is appended with a trailing comma, so the final comma is trimmed here.
        if (timeS.length() > 0)
            timeS = timeS.substring(0, timeS.length() - 1);// 去掉最后的逗号

        return timeS;
    }

    // Width in pixels of the default display; getDialogWidth builds on it.
    public static int getScreenWidth(Context cx) {
        return ((WindowManager) cx.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    // cx must be an Activity, or the cast throws. Nothing happens when no view has focus, because
    // there is then no window token to pass.
    public static void hideKeyboard(Context cx) {
        if (((Activity) cx).getCurrentFocus() == null)
            return;
        ((InputMethodManager) cx
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(((Activity) cx).getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 文件名包含了该图片的尺寸与完整路径
     */
    public static boolean isFileCached(String url, int width, int height) {
        // The cache name comes from buildVoiceFileName, so an image is cached once per URL and per
        // requested width and height. Files live in the "altato" folder under the photo directory,
        // and a missing folder means nothing is cached.
        String fileName = buildVoiceFileName(url, width, height);

        String photoPath = ImageCaptureHelper.getPhotoDirPath()
                + "/altato";
        File dir = new File(photoPath);
        if (!dir.exists()) {
            return false;
        }
        File file = new File(dir, fileName);
        if (file.exists())
            return true;
        else
            return false;
    }

    // Checks the "altato/Voice" folder that downloadVoice writes and getVoicePath reads. fileName
    // must match the name passed to downloadVoice.
    private static boolean isVoiceFileExists(String fileName) {
        String photoPath = ImageCaptureHelper.getPhotoDirPath()
                + "/altato/Voice";
        File dir = new File(photoPath);
        if (!dir.exists()) {
            return false;
        }
        File file = new File(dir, fileName);
        if (file.exists())
            return true;
        else
            return false;
    }

    /**
     * 整数有可能是负数
     */
    public static boolean isInteger(Object obj) {
        // Any failure returns false, including a null obj, a non-numeric string or a value beyond
        // int range such as "3000000000". "-42" returns true.
        try {
            Integer.parseInt(obj.toString());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // True only on the thread that owns the main looper; cancelListTouch uses this to choose its
    // path.
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 判断手机号码是否合法
     *
     */
    public static boolean isPhoneNumber(String number) {

        // Must match the whole string: exactly 11 digits, the first being 1. Spaces, a leading +
        // or a twelfth digit fail. number must not be null.
        Pattern pattern = Pattern.compile("[1]\\d{10}");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * 判断手机是否处于静音状态
     */
    @SuppressWarnings("deprecation")
    public static boolean isSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        /* 是否是静音模式 */
        boolean isSilentMode = false;
        // The silent and vibrate ringer modes both count as silent.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
            isSilentMode = true;

        if (isSilentMode)
            return isSilentMode;
        // With the ringer on, a zero alarm-stream volume still counts as silent.
        int audio = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        // audio大于0代表闹钟音量为开启状态
        return audio < 1;
    }

    // Null and whitespace-only strings are not counted; isBlank returns the exact opposite.
    public static boolean isNotBlank(String val) {
        if (val == null)
            return false;
        return val.trim().length() > 0;
    }

    // Null and whitespace-only strings both count as blank.
    public static boolean isBlank(String val) {
        if (val == null)
            return true;
        return val.trim().length() < 1;
    }

    /**
     * 判断手机QQ是否安装
     */
    public static boolean isQqInstalled(Context context) {
        // Scans every installed package for an exact package-name match. A null list counts as not
        // installed.
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);
        if (null != paklist) {
            for (int i = 0; i < paklist.size(); i++) {
                PackageInfo pak = (PackageInfo) paklist.get(i);
                if (pak.packageName.equals("com.tencent.mobileqq"))
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Same scan as isQqInstalled, with the WeChat package name.
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);
        if (null != paklist) {
            for (int i = 0; i < paklist.size(); i++) {
                PackageInfo pak = (PackageInfo) paklist.get(i);
                if (pak.packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * 标记哪些职位已读
     */
    public static void markReadJobs(Context cx, List<JobEntity> jobs) {
        // Sets each job's isReadJob from the local job read-record table and changes the list's
        // items in place. A null or empty list is left alone.
        if (jobs == null || jobs.size() < 1)
            return;
        for (JobEntity job : jobs) {
            job.isReadJob = JobReadRecordUtil.isExistJobId(cx, job.job_id);
        }
    }

    /**
     * 标记哪些宅任务已读
     */
    public static void markReadTasks(Context cx, List<TaskInfo2> jobs) {
        // Same as markReadJobs, but looks up task_id in the task read-record table.
        if (jobs == null || jobs.size() < 1)
            return;
        for (TaskInfo2 job : jobs) {
            job.isReadJob = ZhaiTaskJobReadRecordUtil.isExistZhaiTaskId(cx, job.task_id);
        }
    }

    /**
     * 图片浏览
     *
     * @param imgUrl 有可能是网络上的，也有可能是本地的
     */
    public static void viewImage(Context cx, String imgUrl) {
        // Opens the viewer at index 0.
        viewImageAt(cx, imgUrl, 0);
    }

    /**
     * 图片浏览
     *
     * @param imgUrl 有可能是网络上的，也有可能是本地的
     */
    public static void viewImageAt(Context cx, String imgUrl, int initIndex) {
        // The image screen gets the URL and the starting index through the "imgUrl" and "index"
        // extras.
        Intent intent = new Intent(cx, UViewImgActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("index", initIndex);
        // cx must be an Activity, because the transition override after startActivity casts it.
        // Passing 0, 0 turns off the open animation.
        cx.startActivity(intent);
        ((Activity) cx).overridePendingTransition(0, 0);
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call. A failure, such as a missing dialer app, is printed and swallowed.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dialPhoneInBackground(final Context context,
                                             final String phone, final MainThreadPoster poster) {
        // Hands the dial to the poster instead of starting it on the calling thread. dialPhone
        // runs on whatever thread poster.postTask uses.
        poster.postTask(new Runnable() {
            @Override
            public void run() {
                dialPhone(context, phone);
            }
        });
    }

    /**
     * 打开地图
     */
    public static void openMap(Context context, double lat, double lon) {
        // The map screen reads the coordinates from the "lat" and "lon" double extras.
        Intent intent = new Intent(context, UMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        context.startActivity(intent);
    }

    /**
     * 提醒并播放提示音，2500ms内只提醒一次
     */
    public static void playQqSoundThrottled(final Context context,
                                            final MainThreadPoster poster) {
        poster.postTask(new Runnable() {
            @Override
            public void run() {
                // The first call clears clickEnabled and schedules it to be set again 2500 ms
                // later. Any call in between returns without vibrating or playing. Both the check
                // and the reset go through the poster.
                if (!clickEnabled) {
                    return;
                }
                clickEnabled = false;
                poster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, 2500);
                // Vibration happens even in silent mode; only playQqSound checks isSilentMode and
                // stays quiet.
                VibrateHelper.vibrate(context, 1000L);
                playQqSound(context);
            }
        });
    }

    /**
     * 打开浏览器
     */
    public static void openBrowser(Context context, String url) {
        if (url == null || "".equals(url))
            return;
        if (!url.startsWith("http"))
            return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 生成二维码
     */
    public static Bitmap createQrCode(Context context, String encodeStr,
                                      int dimension) {
        Bitmap bitmap = null;
        try {
            // Returns null when encodeStr is empty, after showing a toast, and also when encoding
            // throws WriterException. The app logo bitmap is passed to the encoder together with
            // the requested dimension.
            if (StringUtil.isNotEmpty(encodeStr)) {
                bitmap = QrCodeEncoder
                        .encode(encodeStr, BitmapUtil.decodeResource(
                                context, R.drawable.app_logo_64),
                                BarcodeFormat.QR_CODE, dimension);
            } else {
                Toast.makeText(context, "Text can not be empty",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Same as openWebPageWithParams with no extra parameters.
    public static void openWebPage(Context context, String url) {
        openWebPageWithParams(context, url, "");
    }

    // Same as openWebPageWithParamsAt with no extra parameters, opening at initIndex.
    public static void openWebPageAt(Context context, String url, int initIndex) {
        openWebPageWithParamsAt(context, url, "", initIndex);
    }

    /**
     * 保留2位小数
     */
    public static String formatTwoDecimals(double value) {
        // Always two decimals and at least one integer digit: 3.14159 gives "3.14" and 0.5 gives
        // "0.50". DecimalFormat rounds half-even and uses the default locale's separator.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    public static void openWebPageWithParams(Context context, String url,
                                             String parameters) {
        if (url == null || "".equals(url))
            return;
        if (!url.startsWith("http"))
            return;
        if (StringUtil.isNotEmpty(parameters)) {
            int index = url.indexOf("?");
            if (index == -1) // 很可能没有问号呀
            {
                url = url + "?" + parameters;
            } else
                url = url + "&" + parameters;
        }
        Intent intent = new Intent(context, UWebActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 保留1位小数
     */
    public static String formatOneDecimal(double value) {
        // One decimal and at least one integer digit: 7 gives "7.0" and 0.26 gives "0.3".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(value);
    }

    /**
     * 删除文件或文件夹
     */
    public static void deleteRecursively(File file) {
        // A file is deleted directly. A path that is neither a file nor a directory, such as one
        // that does not exist, is ignored.
        if (file.isFile()) {
            file.delete();
            return;
        }

        // Works depth-first, deleting children before their parent, because a non-empty directory
        // cannot be deleted. The results of delete are ignored, so a partial failure goes
        // unreported.
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (File childFile : childFiles) {
                deleteRecursively(childFile);
            }
            file.delete();
        }
    }

    // Same URL rules as openWebPageWithParams, but the page is opened through UWebActivity.start
    // with an initial index.
    public static void openWebPageWithParamsAt(Context context, String url,
                                               String parameters, int initIndex) {
        if (url == null || "".equals(url))
            return;
        if (!url.startsWith("http"))
            return;
        if (StringUtil.isNotEmpty(parameters)) {
            int index = url.indexOf("?");
            if (index == -1) // 很可能没有问号呀
            {
                url = url + "?" + parameters;
            } else
                url = url + "&" + parameters;
        }
        UWebActivity.start(context, url, initIndex);
    }

    /**
     * 在HTML中把关键字高亮（搜索使用）
     */
    public static CharSequence highlightKeyword(String fullStr, String keyword) {
        // Only the first occurrence of keyword is wrapped in a colored font tag. When keyword is
        // absent, fullStr comes back as a plain string with no HTML parsing.
        if (!fullStr.contains(keyword))
            return fullStr;

        StringBuffer returnHtml = new StringBuffer();
        returnHtml.append(fullStr.substring(0, fullStr.indexOf(keyword)));
        returnHtml.append("<font color=\'#00bcd4\'>" + keyword + "</font>");
        returnHtml.append(fullStr.substring(fullStr.indexOf(keyword)
                + keyword.length(), fullStr.length()));

        // The whole string goes through Html.fromHtml, so any markup already in fullStr is
        // interpreted rather than shown as text.
        return Html.fromHtml(returnHtml.toString());
    }

    // Adds the "isShared" flag for the web screen, with the same URL checks as openBrowser.
    public static void openSharedWebPage(Context context, String url, boolean isShared) {
        if (url == null || "".equals(url))
            return;
        if (!url.startsWith("http"))
            return;
        Intent intent = new Intent(context, UWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("isShared", isShared);
        context.startActivity(intent);
    }

    /**
     * 单独指定了来自活动里来
     */
    public static void openAdWebPage(Context context, String url, boolean isShared) {
        // Same as openSharedWebPage, plus a "from_ad_activity" extra set to true.
        if (url == null || "".equals(url))
            return;
        if (!url.startsWith("http"))
            return;
        Intent intent = new Intent(context, UWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("isShared", isShared);
        intent.putExtra("from_ad_activity", true);
        context.startActivity(intent);
    }

    // Passes isDealUrl to the web screen; the URL checks match the other web openers.
    public static void openDealWebPage(Context context, String url, boolean isDealUrl) {
        if (url == null || "".equals(url))
            return;
        if (!url.startsWith("http"))
            return;
        Intent intent = new Intent(context, UWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isDealUrl", isDealUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    // Replaces the clipboard content with plain text through the older setText call;
    // getClipboardText reads it back from the primary clip.
    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    /**
     * 播放语音消息
     */
    public static void playVoice(final Context context, final String voiceUrl,
                                 final String fileName) {
        // Uses a new thread for each call, because the download and prepare() both block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // A cached file skips the network. A failed download ends the call silently.
                    boolean fileExists = isVoiceFileExists(fileName);
                    if (!fileExists) {
                        boolean downResult = downloadVoice(voiceUrl, fileName);
                        if (downResult == false)
                            return;
                    }

                    // The path can be null if the file has vanished. Any failure from here on
                    // lands in the catch and goes to logError, which drops a null message.
                    String filePath = getVoicePath(fileName);
                    // The shared static player is replaced on every call. The previous player is
                    // released first, so two voices do not overlap.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    // Playback starts from the prepared listener, not straight after prepare().
                    mediaPlayer
                            .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                    mediaPlayer.setDataSource(context, Uri.parse(filePath));
                    // prepare() blocks this worker thread until the local file is ready.
                    mediaPlayer.prepare();

                } catch (Exception e) {
                    logError(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 格式化日期。
     */
    public static String formatDate(long timeStamp, String format) {
        // timeStamp is in milliseconds. The pattern, e.g. "yyyy-MM-dd", uses the default locale
        // and time zone, and a malformed pattern throws IllegalArgumentException. A new formatter
        // on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        Date date = new Date(timeStamp);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static void logError(String msg) {
        // Null messages, such as those from exceptions without a message, are dropped instead of
        // logged.
        if (msg == null)
            return;

        AppLogger.logError(msg);
    }

    /**
     * 删除与指定用户的所有聊天记录
     */
    public static boolean deleteUserChats(Context context, String userid,
                                          boolean delChatDetails) {
        // Returns false only for an empty userid; otherwise it returns true without checking how
        // many rows were removed. Both deletes match only rows owned by the user id stored in
        // UserPrefs.
        if (StringUtil.isEmpty(userid))
            return false;
        // The detailed chat rows go only when delChatDetails is set. The conversation entry in the
        // message list is always removed.
        if (delChatDetails == true) {
            ChatUtil.delData(context, "OwnUserId=? and SendUserId=?",
                    new String[]{UserPrefs.getUserId(context), userid});
        }

        MsgListUtil.delData(context, "OwnUserId=? and SendUserId=?",
                new String[]{UserPrefs.getUserId(context), userid});
        return true;
    }

    public static int parseIntOrDefault(Object val) {
        // -1 marks failure, so an input of "-1" cannot be told apart from null or unparsable
        // input.
        int def = -1;// 默认值是-1
        if (val == null)
            return def;
        try {
            return Integer.parseInt(val.toString());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 删除群聊天
     */
    public static boolean deleteGroupChats(Context context, String groupId,
                                           boolean delChatDetails) {
        // Same pattern as deleteUserChats, keyed by GroupId instead of SendUserId.
        if (StringUtil.isEmpty(groupId))
            return false;
        if (delChatDetails == true) {
            ChatUtil.delData(context, "OwnUserId=? and GroupId=?",
                    new String[]{UserPrefs.getUserId(context), groupId});
        }

        MsgListUtil.delData(context, "OwnUserId=? and GroupId=?",
                new String[]{UserPrefs.getUserId(context), groupId});
        return true;
    }

    public static void playVideo(Context context, String remotePath) {
        try
        {
            // Asks any installed player to view the URI as MP4. A failure, such as no app able to
            // handle it, shows the exception message as a toast.
            Uri uri = Uri.parse(remotePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "video/mp4");
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast(context, e.getMessage());
        }
    }

    /**
     * dp和像素转换
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. Example: 3
        // dp at density 1.5 is 4.5, plus 0.5 gives 5.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void openQq(Context context) {
        try {
            // getLaunchIntentForPackage gives null when QQ is absent, so startActivity throws and
            // the catch shows a toast instead.
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager
                    .getLaunchIntentForPackage("com.tencent.mobileqq");
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "已复制，请手动打开QQ");
        }
    }

    public static Spanned fromHtml(String source) {

        // API 24 added the flags overload; FROM_HTML_MODE_LEGACY keeps the output of the older
        // one-argument call.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * 会返回一个绝对路径
     */
    private static String getVoicePath(String voiceFileName) {
        // Returns null when the folder or the file is missing, so callers must handle null before
        // using the path.
        String photoPath = ImageCaptureHelper.getPhotoDirPath()
                + "/altato/Voice";
        File dir = new File(photoPath);
        if (!dir.exists()) {
            return null;
        }
        File file = new File(dir, voiceFileName);
        if (file.exists() == false)
            return null;
        return photoPath + "/" + voiceFileName;
    }

    // Joins with commas and no trailing comma: {3, 7, 9} gives "3,7,9". Null or empty input gives
    // "".
    public static String joinLongs(long[] arr) {
        String joined = "";
        if (arr == null || arr.length < 1)
            return joined;

        for (long val : arr) {
            joined += val + ",";
        }
        joined = joined.substring(0, joined.length() - 1);
        return joined;
    }

    public static boolean downloadVoice(String voiceUrl, String voiceFileName)
            throws Exception {
        // A blank URL or name returns false. A failure while fetching the bytes propagates as an
        // exception, while a failure while writing the file returns false.
        if (isBlank(voiceUrl) || isBlank(voiceFileName))
            return false;
        byte[] localAudio = BitmapUtil.fetchBytes(voiceUrl);
        String photoPath = ImageCaptureHelper.getPhotoDirPath()
                + "/altato/Voice";
        File dir = new File(photoPath);
        if (!dir.exists()) {
            // The Voice folder is created on the first download.
            dir.mkdirs();
        }
        File file = new File(dir, voiceFileName);
        // An older file with the same name is deleted so the new bytes replace it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            fout.write(localAudio);
            fout.flush();
            fout.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Closes the stream again when the write failed before the close inside try. A second
            // close is harmless and its error is ignored.
            if (fout != null) {
                try {
                    fout.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static String extractCityName(String address) {
        // Returns the text after the first occurrence of the marker character, or the whole
        // address when it is absent. Example: "AB市CD" gives "CD". Null or empty input gives "".
        if (StringUtil.isEmpty(address))
            return "";
        int index = address.indexOf("市");
        if (index == -1) {
            return address;
        }

        return address.substring(index + 1, address.length());
    }

    public static void sendSms(Context context, String phone, String content) {
        // Opens the messaging app addressed to phone with content prefilled through the "sms_body"
        // extra, so the user still sends it. Any exception is swallowed.
        try {
            Uri smsToUri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("sms_body", content);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static final String getClipboardText(Context context) {
        // Returns the text of the primary clip's first item, or "" when the clipboard is empty or
        // that item has no text.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                return item.getText().toString();
            }
        }
        return "";
    }

    /**
     * 动态设置高度的GridView
     */
    public static void setGridViewHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        // With no adapter there is nothing to measure, so the height is left unchanged.
        if (listAdapter == null)
            return;

        int gridViewHeight = 0;
        // Adds the heights of items 0, 4, 8 and so on, one per row of four columns, and adds no
        // spacing between rows. Example: 10 items measure items 0, 4 and 8, which gives three
        // rows. measure(0, 0) uses unspecified constraints, so each view reports its natural
        // height.
        for (int i = 0; i < listAdapter.getCount(); i += 4) {
            View gridItem = listAdapter.getView(i, null, gridView);
            gridItem.measure(0, 0);
            gridViewHeight += gridItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = gridViewHeight;
        gridView.setLayoutParams(params);
    }

    public static String formatDuration(long ms) {

        // Converts to a fractional day count. Under one day the result is whole hours with a floor
        // of 1, so 30 minutes gives "1小时". Example: 129,600,000 ms is 1.5 days, which gives
        // "1天12小时".
        double duration = new Double(ms) / 1000 / 60 / 60 / 24;

        if (duration < 1) {
            String hs = formatHours(ms);
            return hs + "小时";
        } else {
            int day = new Double(duration).intValue();
            String ds = day + "天";
            double d = duration - day;
            // Leftover hours are added only when the remainder is over 0.01 day, about 14.4
            // minutes.
            if (d > 0.01) {
                double l = d * 1000 * 60 * 60 * 24;
                ds += formatHours(new Double(l).longValue()) + "小时";
            }
            return ds;
        }
    }

    /**
     * ==============================硬编码执行==============================
     */
    public static QuickReplyConfig buildQuickReplies() {
        // Builds a new config on each call, with three fixed texts in ent_quick_reply and three in
        // student_quick_reply.
        QuickReplyConfig config = new QuickReplyConfig();
        config.ent_quick_reply = new ArrayList<String>();
        config.student_quick_reply = new ArrayList<String>();

        config.ent_quick_reply
                .add("你好，请留下你的姓名、学校、联系电话，稍后我们会与你联系");
        config.ent_quick_reply
                .add("对不起，我们人员招满了，请留下你的姓名、学校、联系电话，方便下次与你联系");
        config.ent_quick_reply.add("请仔细查看职位描述哦，里面有描述");

        config.student_quick_reply.add("你好，请问具体怎么做？");
        config.student_quick_reply.add("还招人么？");
        config.student_quick_reply.add("需要做多久？");
        return config;
    }

    /**
     * 获取屏幕高度
     */
    /**
     * 居中对话框的宽度：屏幕宽度的 4/5
     */
    public static int getDialogWidth(Context cx) {
        // Example: a 1080 px wide screen gives 864, and the integer math truncates any fraction.
        return getScreenWidth(cx) * 4 / 5;
    }

    public static int getScreenHeight(Context cx) {
        // Height in pixels of the default display, through the older getHeight call.
        return ((WindowManager) cx.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    /**
     * 填充 我方时间的字符串
     */
    public static void fillWorkTimeStrings(List<ResumeDetail> resumes) {
        // Types 1 and 2 fill my_stu_work_time_str, and any other type leaves it as it was. Times
        // are epoch seconds.
        if (resumes == null || resumes.size() < 1)
            return;
        for (ResumeDetail resume : resumes) {
            int type = resume.stu_work_time_type;
            if (type == 1) {
                // Type 1 is a list of single days, which formatTimeRanges collapses into ranges;
                // it also sorts resume.stu_work_time in place.
                String timeS = formatTimeRanges(resume.stu_work_time);
                resume.my_stu_work_time_str = timeS;
            } else if (type == 2) {
                // Type 2 reads the first two entries as the start and end dates, so the list must
                // hold at least two.
                String timeS = DateUtil.formatMonthDay(resume.stu_work_time
                        .get(0) * 1000) + " 至 ";
                timeS += DateUtil.formatMonthDay(resume.stu_work_time.get(1) * 1000);
                resume.my_stu_work_time_str = timeS;
            }
        }
    }

    /**
     * 将毫秒数转化为小时数
     */
    public static String formatHours(long ms) {
        // Integer division truncates before the Float is built, so 5,400,000 ms (1.5 h) gives "1".
        // Anything under an hour is raised to "1".
        Float hours = new Float(ms / 1000 / 60 / 60);
        int h = hours.intValue();
        h = h < 1 ? 1 : h;
        return "" + h;
    }

    public static void playQqSound(Context context) {
        try {
            // Returns early in silent or vibrate mode, or when the alarm volume is zero.
            if (isSilentMode(context)) {
                return;
            }
            AssetManager assetManager = context.getAssets();// 获得assets资源管理器
            AssetFileDescriptor afd = assetManager.openFd("qq.mp3");
            // A local player, separate from the static mediaPlayer, so the alert does not stop a
            // voice message. It releases itself when playback completes.
            MediaPlayer mediaPlayer = new MediaPlayer();
            // 使用MediaPlayer加载指定的声音文件。
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource has taken it.
            afd.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // Any failure here, such as a missing asset, is swallowed and no sound plays.
            mediaPlayer.prepare();// 准备声音
            mediaPlayer.start();// 播放
        } catch (Exception e) {
        }
    }

    // Same output as joinLongs; each int widens to long in the loop, which does not change the
    // text.
    public static String joinInts(int[] arr) {
        String joined = "";
        if (arr == null || arr.length < 1)
            return joined;

        for (long val : arr) {
            joined += val + ",";
        }
        joined = joined.substring(0, joined.length() - 1);
        return joined;
    }

    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the same sp value grows with
        // larger system text. Rounding works as in dpToPx.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    // Same format as joinLongs; a null element is written as "null".
    public static String joinIntegers(List<Integer> arr) {
        String joined = "";
        if (arr == null || arr.size() < 1)
            return joined;

        for (Integer val : arr) {
            joined += val + ",";
        }
        joined = joined.substring(0, joined.length() - 1);
        return joined;
    }

    public static void runInBackground(Runnable cb) {
        // Starts a new, unpooled thread on each call; exceptions from the Runnable are not caught
        // here.
        new Thread(cb).start();
    }

    /**
     * 把职位详情中的各项报名要求整理到一个List里面
     */
    public static List<WorkdateCheckEntity> buildFilterItems(JobEntity data) {
        // Builds one row for each requirement the job sets, in a fixed order: sex, age, height,
        // arrival, real-name, life photo, health certificate, student ID. Null data gives an empty
        // list.
        if (data == null)
            return new ArrayList<WorkdateCheckEntity>();

        List<WorkdateCheckEntity> result = new ArrayList<WorkdateCheckEntity>();
        if (data.sex != null) {
            WorkdateCheckEntity worker_sex = new WorkdateCheckEntity();
            worker_sex.content = Gender.valueOf(data.sex).getDesc();
            worker_sex.code = data.sex;
            worker_sex.isConform = data.check_sex;
            worker_sex.isWorkdateLimit = false;
            result.add(worker_sex);
        }

        // The age row is skipped when age_unlimited is null or 1, and also when it is 0 with both
        // age bounds at 0.
        if (data.age_unlimited != null && data.age_unlimited != 1
                && (!(data.age_unlimited == 0 && data.age_low == 0
                && data.age_high == 0))) {
            WorkdateCheckEntity worker_age = new WorkdateCheckEntity();
            worker_age.content = data.ageStr;
            worker_age.code = data.age;
            worker_age.isConform = data.check_age;
            worker_age.isWorkdateLimit = false;
            result.add(worker_age);

        }

        if (data.height != null) {
            WorkdateCheckEntity worker_height = new WorkdateCheckEntity();
            worker_height.content = HeightLimit.valueOf(data.height).getDesc();
            worker_height.code = data.height;
            worker_height.isConform = data.check_height;
            worker_height.isWorkdateLimit = false;
            result.add(worker_height);
        }

        // The arrival row is the only one flagged isWorkdateLimit, and its isConform is always 0
        // rather than taken from a check field.
        if (data.apply_job_date != null) {
            WorkdateCheckEntity worker_arrival = new WorkdateCheckEntity();
            worker_arrival.content = ArriveDaysFilter.valueOf(
                    data.apply_job_date).getDesc();
            worker_arrival.code = data.apply_job_date;
            worker_arrival.isConform = 0;
            worker_arrival.isWorkdateLimit = true;
            result.add(worker_arrival);
        }

        // The last four rows carry only content and isConform, and code stays unset. Each appears
        // only when its flag equals 1.
        if (data.rel_name_verify != null && data.rel_name_verify == 1) {
            WorkdateCheckEntity worker_rel_name_verify = new WorkdateCheckEntity();
            worker_rel_name_verify.content = "实名认证";
            worker_rel_name_verify.isConform = data.check_rel_name_verify;
            worker_rel_name_verify.isWorkdateLimit = false;
            result.add(worker_rel_name_verify);

        }

        if (data.life_photo != null && data.life_photo == 1) {
            WorkdateCheckEntity worker_life_photo = new WorkdateCheckEntity();
            worker_life_photo.content = "有生活照";
            worker_life_photo.isConform = data.check_life_photo;
            worker_life_photo.isWorkdateLimit = false;
            result.add(worker_life_photo);
        }

        if (data.health_cer != null && data.health_cer == 1) {
            WorkdateCheckEntity worker_health_cer = new WorkdateCheckEntity();
            worker_health_cer.content = "有健康证";
            worker_health_cer.isConform = data.check_health_cer;
            worker_health_cer.isWorkdateLimit = false;
            result.add(worker_health_cer);

        }

        if (data.stu_id_card != null && data.stu_id_card == 1) {
            WorkdateCheckEntity worker_stu_id_card = new WorkdateCheckEntity();
            worker_stu_id_card.content = "有学生证";
            worker_stu_id_card.isConform = data.check_stu_id_card;
            worker_stu_id_card.isWorkdateLimit = false;
            result.add(worker_stu_id_card);
        }

        return result;
    }

    @SuppressLint("Recycle")
    public static void cancelListTouch(MainThreadPoster poster, final ListView list) {
        // A null list is ignored. On the main thread the cancel event is sent directly.
        if (list == null)
            return;
        if (isMainThread()) {
            list.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            return;
        }

        // From any other thread, the cancel is posted with a 50 ms delay, and this thread blocks
        // on the list's monitor until the task notifies it or 3 seconds pass. The delay gives the
        // caller time to reach wait first; a notify sent before then is lost, and the wait runs
        // its full 3 seconds. An interrupt ends the wait early without being reported.
        poster.postTaskDelayed(new Runnable() {
            @Override
            public void run() {
                list.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                synchronized (list) {
                    list.notify();
                }
            }
        }, 50);

        synchronized (list) {
            try {
                list.wait(3000); // 最多等待3秒
            } catch (InterruptedException e) {
            }
        }
    }

    // Same format as joinLongs; null elements become "null".
    public static String joinStrings(List<String> arr) {
        String joined = "";
        if (arr == null || arr.size() < 1)
            return joined;

        for (String val : arr) {
            joined += val + ",";
        }
        joined = joined.substring(0, joined.length() - 1);
        return joined;
    }

    public static Drawable tintDrawable(Drawable drawable,
                                        ColorStateList colors) {
        // Callers must use the returned drawable, since the tint goes on the wrapper that
        // DrawableCompat.wrap returns.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    // Measures every item the adapter produces, with unspecified constraints, and adds up their
    // heights. The divider space uses the ListView's own item count rather than the adapter's, so
    // both should refer to the same adapter.
    public static int measureListViewHeight(ListView itemsList, Adapter adapter) {
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View itemView = adapter.getView(i, null, itemsList);
            itemView.measure(0, 0);

            totalHeight += itemView.getMeasuredHeight();
        }

        totalHeight += itemsList.getDividerHeight()
                * (itemsList.getCount() - 1);
        return totalHeight;
    }

    /**
     * 启动微信
     */
    public static void openWeChat(Context context) {
        // Opens the WeChat launcher activity through an explicit component. Unlike openQq, a
        // missing app is not caught here, so the start exception reaches the caller.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }

    /**
     * 根据公众名查找AppID
     */
    public static String findAppIdByName(Context context,
                                         List<ThirdPartyAccount> accounts, String name) {
        // Returns the appID of the first account whose name equals name exactly. It returns ""
        // when accounts is null, when name is blank or when nothing matches.
        if (accounts == null || isBlank(name))
            return "";
        for (ThirdPartyAccount account : accounts) {
            if (name.equals(account.name)) {
                return account.appID;
            }
        }
        return "";
    }

    public static String buildVoiceFileName(String url, int width, int height) {
        if (StringUtil.isEmpty(url))
            return "";

        return url.replace("/", "") + "_" + width + "_" + height
                + ".altato";
    }

}
