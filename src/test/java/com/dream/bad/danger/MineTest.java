package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.holder.RiskUtils;
import app.net.callback.UserSession;

import com.sun.shu.ui.activity.FeedbackActivity;
import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.activity.WithdrawNotesActivity;
import com.sun.shu.ui.adapter.WithdrawAdapter;
import com.sun.shu.ui.dialog.FeedBackDialog;
import com.sun.shu.ui.dialog.QQDialog;
import com.sun.shu.ui.dialog.WithdrawDialog;
import com.sun.shu.ui.fragment.AnswerFragment;
import com.sun.shu.ui.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class MineTest {

    /** The withdraw page, once its options have loaded. */
    static RecyclerView withdrawPage(MainActivity main) {
        main.findViewById(R.id.index_withdraw).performClick();
        RecyclerView list = main.findViewById(R.id.withdraw_list);
        // The page counts as loaded once all five options are bound.
        AppHost.runUntil("the withdraw options", () -> list.getChildCount() == 5);
        return list;
    }

    static int withdrawCalls() throws Exception {
        // Compared before and after an action to tell whether a withdraw request went out.
        return Collections.frequency(AppHost.server().calls, "/api/coin_video/with_draw_coin");
    }

    @Test
    public void aWithdrawalWithinTheBalanceLowersItAndItsRecordShows() throws Exception {
        MainActivity main = AppHost.startApp();
        RecyclerView list = withdrawPage(main);
        // the first possible option, 0.3 for new users, is preselected
        assertEquals(0, ((WithdrawAdapter) list.getAdapter()).selectedPosition);
        main.findViewById(R.id.withdraw).performClick();

        AppHost.runUntil("the withdraw dialog", () -> AppHost.showing(WithdrawDialog.class) != null);
        assertEquals("+0.3", AppHost.text(AppHost.showing(WithdrawDialog.class).getWindow().getDecorView(), R.id.dialog_coin));
        // A new user starts with 20000 coins, and 0.3 costs 3000. The 17000 left shows as 1.70,
        // that is 10000 coins to one yuan.
        assertEquals(20000 - 3000, AppHost.server().coins(AppHost.deviceId));
        AppHost.runUntil("the new balance", () -> "1.70".equals(AppHost.text(main, R.id.user_coin)));

        main.findViewById(R.id.btn_withdraw_note).performClick();
        WithdrawNotesActivity notes = AppHost.startNext(WithdrawNotesActivity.class);
        RecyclerView records = notes.findViewById(R.id.notes_list);
        // Two rows: the date header first, then the record under it.
        AppHost.runUntil("the record", () -> records.getChildCount() == 2);
        // Compares against today's date, so a run that crosses midnight sees a different date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), AppHost.text(records.getChildAt(0), R.id.note_date));
        assertEquals("¥ 0.3", AppHost.text(records.getChildAt(1), R.id.note_title));
        assertEquals("审核通过", AppHost.text(records.getChildAt(1), R.id.note_status));
    }

    @Test
    public void onlyPossibleOptionsAreSelectedAndOneOverTheBalanceSendsNothing() throws Exception {
        MainActivity main = AppHost.startApp();
        RecyclerView list = withdrawPage(main);
        WithdrawAdapter adapter = (WithdrawAdapter) list.getAdapter();
        // 50 yuan needs 50 right answers first
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(0, adapter.selectedPosition);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, adapter.selectedPosition);
        assertEquals("审核通过后1-3个工作日到账", AppHost.text(main, R.id.tips_content));

        // Option 2 costs more than the 20000 coins, so the tap sends no request and the balance
        // stays the same.
        int calls = withdrawCalls();
        main.findViewById(R.id.withdraw).performClick();
        AppHost.runFor(1000);
        assertEquals("余额不足，继续答题赚金币吧", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, withdrawCalls());
        assertEquals(20000, AppHost.server().coins(AppHost.deviceId));
    }

    @Test
    public void theQqGroupDialogShowsOncePerAmountAndOpensTheGroup() throws Exception {
        MainActivity main = AppHost.startApp();
        RecyclerView list = withdrawPage(main);
        // Option 1 costs 10000 coins. The first tap on withdraw shows the group dialog instead of
        // sending a request.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        int calls = withdrawCalls();
        main.findViewById(R.id.withdraw).performClick();

        QQDialog qq = AppHost.showing(QQDialog.class);
        assertEquals(calls, withdrawCalls());
        qq.findViewById(R.id.btn_submit).performClick();
        Intent group = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3Dservice-group-1",
                group.getDataString());

        // The second tap for the same amount skips the group dialog and withdraws.
        main.findViewById(R.id.withdraw).performClick();
        assertNull(AppHost.showing(QQDialog.class));
        AppHost.runUntil("the withdraw dialog", () -> AppHost.showing(WithdrawDialog.class) != null);
        assertEquals(20000 - 10000, AppHost.server().coins(AppHost.deviceId));
    }

    @Test
    public void pagesWhoseViewsAreRebuiltOutliveLateRepliesAndStillTakeBalanceEvents() throws Exception {
        MainActivity main = AppHost.startApp();
        withdrawPage(main);
        FragmentManager fragments = main.getSupportFragmentManager();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>": page 0 is
        // the answer page, page 1 the mine page.
        AnswerFragment answer = (AnswerFragment) fragments.findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        MineFragment mine = (MineFragment) fragments.findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        // the pager drops both pages' views while a question and a refresh are on their way;
        // a reply that then throws on the main thread would end the app
        Throwable[] crash = new Throwable[1];
        // Errors that reach no subscriber go to this handler instead of being thrown. Reset in
        // finally so later tests get the default behaviour.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            // Rebuilding the answer page's view asks for a question, and loadIndex starts a
            // refresh. Both views are then dropped before either reply arrives.
            fragments.beginTransaction().detach(answer).commitNow();
            fragments.beginTransaction().attach(answer).commitNow();
            mine.loadIndex("", null);
            fragments.beginTransaction().detach(answer).detach(mine).commitNow();
            AppHost.runFor(1000);
        } finally {
            RxJavaPlugins.reset();
        }
        assertNull(crash[0]);

        fragments.beginTransaction().attach(answer).attach(mine).commitNow();
        AppHost.runUntil("the question", () -> AppHost.text(main, R.id.tv_answer).length() > 0);
        UserSession.getInstance().videoMoneyAmount = "9.99";
        // Checked right after post, so the balance must update during the post itself, on the main
        // thread.
        EventBus.getDefault().post("change");
        assertEquals("9.99", AppHost.text(main, R.id.user_coin));
    }

    @Test
    public void feedbackRefusesEmptyTextAndASubmitFinishesTheScreen() throws Exception {
        MainActivity main = AppHost.startApp();
        main.findViewById(R.id.btn_withdraw_feed).performClick();
        FeedbackActivity feedback = AppHost.startNext(FeedbackActivity.class);
        // a config without feedback kinds shows an empty list
        String kinds = RiskUtils.getConfig().getFeed_content();
        // The config is shared for the rest of the test, so the kinds are restored after this
        // check.
        RiskUtils.getConfig().setFeed_content(null);
        feedback.findViewById(R.id.feed_type).performClick();
        assertEquals(0, ((LinearLayout) AppHost.showing(FeedBackDialog.class).findViewById(R.id.feed_list)).getChildCount());
        AppHost.showing(FeedBackDialog.class).dismiss();
        RiskUtils.getConfig().setFeed_content(kinds);

        feedback.findViewById(R.id.feed_submit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        feedback.findViewById(R.id.feed_type).performClick();
        ((LinearLayout) AppHost.showing(FeedBackDialog.class).findViewById(R.id.feed_list)).getChildAt(0).performClick();
        assertEquals("提现问题", AppHost.text(feedback, R.id.feed_type));
        ((EditText) feedback.findViewById(R.id.feed_input)).setText("提现多久到账？");
        feedback.findViewById(R.id.feed_submit).performClick();

        AppHost.runUntil("the screen to close", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = AppHost.server().feedback.get(AppHost.server().feedback.size() - 1);
        assertEquals("提现多久到账？", sent.get("content"));
        assertEquals("提现问题", sent.get("opinion"));
    }
}
