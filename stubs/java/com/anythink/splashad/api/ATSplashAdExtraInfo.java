/*
 * Stand-in for ATSplashAdExtraInfo of the AnyThink ad SDK; the stand-in has no extra information.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
