/*
 * A standalone AppCompat screen with no route or presenter; onCreate inflates its layout and reads
 * the private testText field without storing anything.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cc.ralvonia.messagelibrary.R;

/**
 * Sets the activity_im_test layout, then calls length() on testText.
 */
public class IMTestActivity extends AppCompatActivity
{
	private String testText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_test);
		testText.length();
	}
}
