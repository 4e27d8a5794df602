/*
 * Runnable that, whenever it is run, ends the given splash screen with the reason "time out".
 */
package ad.listener;

import com.sun.shu.mobile.view.AdSplash;

public class SplashTimeoutTask implements Runnable{
    public final AdSplash splash;
    public SplashTimeoutTask(AdSplash splash){
        this.splash = splash;
    }

    @Override
    public void run() {
        this.splash.finishWithReason("time out");
    }
}
