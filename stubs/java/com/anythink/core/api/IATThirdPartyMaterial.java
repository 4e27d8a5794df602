/*
 * Stand-in for IATThirdPartyMaterial of the AnyThink ad SDK; the stand-in has no material to give.
 */
package com.anythink.core.api;

public interface IATThirdPartyMaterial {
}
