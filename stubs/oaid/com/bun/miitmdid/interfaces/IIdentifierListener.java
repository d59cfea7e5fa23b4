// Stand-in for MSA OAID (com.bun.miitmdid.interfaces): hears whether identifiers are supported, and
// the supplier of them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
