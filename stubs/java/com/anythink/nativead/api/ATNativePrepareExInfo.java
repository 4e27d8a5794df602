/*
 * Stand-in for ATNativePrepareExInfo of the AnyThink ad SDK; the stand-in reads nothing from it.
 */
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
