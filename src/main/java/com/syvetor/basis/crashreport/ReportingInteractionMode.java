/*
 * Three plain constants with no data or behaviour of their own.
 */
package com.syvetor.basis.crashreport;

/**
 * 崩溃发生后如何告知用户：静默、通知栏、Toast
 */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST
}
