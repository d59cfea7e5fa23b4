/*
 * StationDetailMainLib posts this runnable after a red packet is locked. run builds the share
 * dialog with a RedBagActionListener and the packet amount, stores it in lib.redBagShareDialog so
 * receiveRedPacket can dismiss it, and shows it unless it is already added.
 */
package com.altato.lib;

import com.altato.AppUtils;
import com.altato.user.dialog.RedBagShareDialog;
import com.altato.user.entity.RedPacketInfo;

class ShareDialogTask implements Runnable {
    final com.altato.lib.StationDetailMainLib lib;
    final RedPacketInfo info;

    ShareDialogTask(com.altato.lib.StationDetailMainLib stationDetailMainLib, RedPacketInfo info) {
        this.lib = stationDetailMainLib;
        this.info = info;
    }

    @Override
    public void run() {
        RedBagActionListener listener = new RedBagActionListener(this);
        // The amount is divided by 100.0 before formatting, so 250 becomes 2.5.
        RedBagShareDialog.Builder builder = new RedBagShareDialog.Builder().setListener(listener)
                .setMoney(AppUtils.formatTwoDecimals(info.red_packets_amount / 100.0));
        lib.redBagShareDialog = builder.build();
        if (null != lib.redBagShareDialog && !lib.redBagShareDialog.isAdded()) {
            lib.redBagShareDialog.show(lib.activity.getSupportFragmentManager(), "red_bag");
        }
    }
}
