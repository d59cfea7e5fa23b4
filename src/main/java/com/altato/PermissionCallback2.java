/*
 * Two-outcome permission callback: onGranted or onDenied.
 */
package com.altato;

public interface PermissionCallback2 {

         void onGranted();
         void onDenied();

}
