/*
 * Adds a file-sending entry to the chat input panel. A click first asks for write access to
 * external storage. When access is granted, it logs a click event and opens FileBrowserActivity
 * for a result. When that activity returns, the chosen path is wrapped in a file message for the
 * current account and session type and handed to sendMessage. If access is refused, only a toast
 * asking the user to set storage permission is shown, and no browser opens.
 */
package cc.ralvonia.messagelibrary.nim.session.action;

import android.Manifest;
import android.content.Intent;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.file.browser.FileBrowserActivity;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.albevan.nim.uikit.business.session.actions.BaseAction;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.altato.PermissionHelper;
import com.albevan.nim.uikit.ralvonia.common.util.ToastUtil;
import com.altato.EventTracker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileAction extends BaseAction {

    public FileAction() {
        // Gives the base action the icon and label resources for the panel entry.
        super(R.drawable.im_message_plus_file, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        PermissionHelper.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionListener() {
            @Override
            public void hasPermission() {
                Map<String, String> map = new HashMap<>();
                map.put("click","发送_文件");
                // The map holds a single "click" entry, and the event is tagged with the chat
                // activity's simple class name.
                EventTracker.trackEvent(getActivity(), map, String.valueOf(6), P2PMessageActivity.class.getSimpleName());
                chooseFile();
            }

            @Override
            public void noPermission(List<String> deniedPermissions) {
                ToastUtil.showToast("请设置存储权限");
            }
        });
    }

    private void chooseFile() {
        // The result comes back through onActivityResult below.
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            // The browser returns the chosen path under the "EXTRA_DATA_PATH" extra. The name sent
            // with the message is the last segment of that path.
            String path = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(path);
            IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(message);
        }
    }
}
