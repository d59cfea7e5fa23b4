/*
 * Registers a route for the job list page; onCreate only calls the superclass and sets no content
 * view.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/IM/JobListPage")
public class IMJobListPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
