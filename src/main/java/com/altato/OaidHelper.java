/*
 * Requests device advertising identifiers from the identifier SDK and reports them as one text
 * block. fetchOaid starts the SDK with this object as its listener. The SDK then calls OnSupport
 * with a supplier, whose support flag and OAID, VAID and AAID values are formatted one per line
 * and passed to OaidListener. The identifiers reach the caller only through that callback.
 */
package com.altato;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener {

    private OaidListener listener;

    public OaidHelper(OaidListener listener) {
        this.listener = listener;
    }

    /**
     * 执行初始化，获取OAID
     */
    private int initSdk(Context context) {
        // Registers this instance as the SDK's listener, so OnSupport receives the result.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier ends the callback without notifying the listener.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        String idsInfo = builder.toString();
        if (listener != null) {
            listener.OnIdsAvalid(idsInfo);
        }
    }

    /**
     * The identifiers come back through OnSupport, not through this method.
     */
    public void fetchOaid(Context context) {
        long timeStart = System.currentTimeMillis();
        int errCode = this.initSdk(context);
        long timeEnd = System.currentTimeMillis();
        String msg = "return value: " + String.valueOf(errCode);
    }

    public interface OaidListener {
        void OnIdsAvalid(@NonNull String ids);
    }
}
