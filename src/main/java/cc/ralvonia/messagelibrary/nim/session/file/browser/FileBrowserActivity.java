/*
 * Lets the user walk shared storage, starting at its root, in one ListView. Tapping a directory
 * lists its children in place. Tapping a file returns its absolute path as the result and finishes
 * the screen. The files list and the adapter's labels are filled in the same order, so a tapped
 * position indexes both.
 */
package cc.ralvonia.messagelibrary.nim.session.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the shared storage for a file to send; the chosen file's path comes back under "EXTRA_DATA_PATH".
 */
public class FileBrowserActivity extends AppCompatActivity {
    /**
     * Parallel to the adapter's rows: entry i is the File labelled in row i. show refills it on
     * every directory change.
     */
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // Entering a directory replaces the rows without a parent entry, so Back leaves the screen
        // with the default cancelled result.
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                show(file);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("EXTRA_DATA_PATH", file.getAbsolutePath()));
                finish();
            }
        });
        setContentView(list);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        setTitle(dir.getAbsolutePath());
        files.clear();
        // listFiles gives null for an unreadable directory or an I/O error; the list is then shown
        // empty. Entries keep listFiles' order, and directories get a trailing "/" so "Download/"
        // can be told apart from a file.
        File[] children = dir.listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
        }
        adapter.clear();
        for (File f : files) {
            adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
    }
}
