/*
 * Asks for the install-unknown-apps permission on Android O and later, then reports the outcome
 * through callActivityInterface: 1 when allowed, 2 when refused or cancelled. A denial leads to a
 * dialog that either opens the system settings page for this package, whose outcome is read in
 * onActivityResult, or gives up. Below O the activity closes at once without reporting anything.
 */
package com.altato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.bm.library.R;

public class AndroidOPermissionActivity extends BaseActivity {

   private AlertDialog permissionDialog;

   private void showUnknownSourceDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);

      builder.setTitle(R.string.app_name);
      // Not cancelable, so the dialog can end only through one of its two buttons.
      builder.setCancelable(false);

      builder.setMessage("为了正常安装apk，请点击设置按钮，允许安装未知来源应用");

      builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

         @Override
         @RequiresApi(api = Build.VERSION_CODES.O)
         public void onClick(DialogInterface dialog, int which) {

            openUnknownSourceSettings();
            permissionDialog.dismiss();
         }

      });

      builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {

            callActivityInterface(2);
            permissionDialog.dismiss();
            finish();
         }
      });


      permissionDialog = builder.create();

      permissionDialog.show();
   }

   @RequiresApi(api = Build.VERSION_CODES.O)
   private void openUnknownSourceSettings() {

      // The package URI opens the per-app settings page for this app; request code 1 is the value
      // onActivityResult checks.
      Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
      startActivityForResult(intent, 1);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // Any other request code, or a result other than OK, counts as refused, and the activity
      // finishes in either case.
      if (requestCode == 1 && resultCode == RESULT_OK) {
         callActivityInterface(1);
      } else
         callActivityInterface(2);
      finish();
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(com.ixnotro.jkzhaopin.R.layout.activity_o_permission);

      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // Request code 1 routes the answer to onRequestPermissionsResult.
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, 1);
      } else {
         finish();
      }

   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   @RequiresApi(api = Build.VERSION_CODES.O)
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 1) {
         // An empty result array, which the platform returns when the request is interrupted, is
         // treated as a denial and leads to the dialog.
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callActivityInterface(1);
            finish();
         } else
            showUnknownSourceDialog();
      }
   }

   @Override
   protected void refreshMet() {

   }
}
