// Stand-in for MSA OAID (com.bun.miitmdid.interfaces): the device identifiers the MSA service supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
