package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.ad.config.AdManager;

import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.dialog.AnimationDialog;
import com.sun.shu.ui.dialog.AnswerDialog;
import com.sun.shu.ui.view.CountdownText;
import com.sun.shu.ui.view.FloatBoxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
public class RewardTest {

    /** Watches the reward video of the dialog and claims the reward when the countdown ends. */
    static void watchAndClaim(AnswerDialog dialog) {
        AppHost.tap(dialog.findViewById(R.id.answer_btn));
        CountdownText claim = dialog.findViewById(R.id.receive_countdown);
        // The claim is clicked only once the countdown has turned into 立即领取.
        AppHost.runUntil("the claim button", () -> claim.isShown() && "立即领取".equals(claim.getText().toString()));
        claim.performClick();
        AppHost.runUntil("the coin rain", () -> AppHost.showing(AnimationDialog.class) != null);
        // The claim counts as done only after the coin rain dialog has both opened and closed.
        AppHost.runUntil("the coin rain to end", () -> AppHost.showing(AnimationDialog.class) == null);
    }

    @Test
    public void claimingAnAnswerRewardRaisesTheBalanceOnTheServerAndInUserMoneyView() throws Exception {
        MainActivity main = AppHost.startApp();
        QuizTest.answer(main, true).performClick();
        AppHost.runUntil("the reward dialog", () -> AppHost.showing(AnswerDialog.class) != null);
        watchAndClaim(AppHost.showing(AnswerDialog.class));

        // A starting balance of 20000 plus the 120 the right answer gives makes 20120, which the
        // page must show too.
        assertEquals(20000 + 120, AppHost.server().coins(AppHost.deviceId));
        AppHost.runUntil("the new balance", () -> "20120".equals(AppHost.text(main, R.id.user_money)));
        // the page goes on with the next question
        assertEquals("2", AppHost.text(main, R.id.tv_number));
    }

    @Test
    public void aBoxClaimStartsThatBoxsCountdownAndTheBoxOpensAgainWhenItEnds() throws Exception {
        MainActivity main = AppHost.startApp();
        FloatBoxView box = main.findViewById(R.id.box1);
        box.performClick();
        AppHost.runUntil("the reward dialog", () -> AppHost.showing(AnswerDialog.class) != null);
        watchAndClaim(AppHost.showing(AnswerDialog.class));

        // A box reward is 100 coins, with no streak part.
        assertEquals(20000 + 100, AppHost.server().coins(AppHost.deviceId));
        assertFalse(box.isEnabled());
        // Only the claimed box starts a countdown; box2 keeps its label.
        assertEquals("赚大额红包", ((FloatBoxView) main.findViewById(R.id.box2)).countdownText.getText().toString());
        AppHost.runUntil("the box's countdown", () -> box.countdownText.getText().toString().matches("\\d+S"));
        // ad_wait_time is 30 s
        AppHost.runUntil("the box to open again", () -> box.isEnabled() && "赚大额红包".equals(box.countdownText.getText().toString()));
    }

    @Test
    public void anUnrewardedVideoClaimsNothing() throws Exception {
        MainActivity main = AppHost.startApp();
        // the server's filter_ad list could leave the reward placement without an ad the same way
        AdManager.setRewardAdSourceFilter(List.of("reward_code_source"));
        QuizTest.answer(main, true).performClick();
        AppHost.runUntil("the reward dialog", () -> AppHost.showing(AnswerDialog.class) != null);
        AppHost.tap(AppHost.showing(AnswerDialog.class).findViewById(R.id.answer_btn));

        AppHost.runUntil("the video error", () -> "视频未看完，无法领取奖励".equals(ShadowToast.getTextOfLatestToast()));
        // Two more seconds for any late claim request before counting.
        AppHost.runFor(2000);
        assertEquals(0, Collections.frequency(AppHost.server().calls, "/api/coin_video/receive_coin"));
        assertEquals(20000, AppHost.server().coins(AppHost.deviceId));
    }
}
