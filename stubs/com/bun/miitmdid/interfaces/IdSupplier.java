/* Stand-in for the MSA device-identifier (OAID) SDK, written from the calls in this project: it reads no identifier and reports the device as unsupported. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
