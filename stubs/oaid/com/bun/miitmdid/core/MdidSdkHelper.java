// Stand-in for MSA OAID (com.bun.miitmdid.core): this device has no MSA identifier service, so the
// listener hears "not supported" with empty identifiers, and 0 is returned.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, new IdSupplier() {
            @Override
            public String getOAID() {
                return "";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }
        });
        return 0;
    }
}
