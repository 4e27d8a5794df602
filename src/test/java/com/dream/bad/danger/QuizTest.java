package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sun.shu.bean.QuestionAnswer;
import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.dialog.AnswerDialog;
import com.sun.shu.ui.dialog.ErrorDialog;
import com.sun.shu.ui.view.AnswerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class QuizTest {

    /** The answer button that is right, or wrong, for the question on screen. */
    static View answer(MainActivity main, boolean right) {
        AnswerView view = main.findViewById(R.id.answer_view);
        QuestionAnswer left = view.answers.get(0);
        // Only the first answer is read: the left button is returned when its truth matches the
        // wanted one, else the right, so the two answers must differ.
        return view.findViewById(left.isTrue() == right ? R.id.answer_left : R.id.answer_right);
    }

    @Test
    public void aRightAnswerOpensTheRewardDialogWithTheServersAmounts() throws Exception {
        MainActivity main = AppHost.startApp();
        answer(main, true).performClick();

        AppHost.runUntil("the reward dialog", () -> AppHost.showing(AnswerDialog.class) != null);
        AnswerDialog dialog = AppHost.showing(AnswerDialog.class);
        // the server's reward after one right answer: 100 coins plus 20 for the streak of one
        assertEquals("120", AppHost.text(dialog.getWindow().getDecorView(), R.id.answer_coin));
        assertEquals("≈0.01元", AppHost.text(dialog.getWindow().getDecorView(), R.id.answer_rmb));
        assertEquals(1, AppHost.server().user(AppHost.deviceId).streak);
    }

    @Test
    public void aWrongAnswerShowsTheErrorDialogTheNextQuestionAndAResetStreak() throws Exception {
        MainActivity main = AppHost.startApp();
        answer(main, true).performClick();
        AppHost.runUntil("the reward dialog", () -> AppHost.showing(AnswerDialog.class) != null);
        // closing gives the reward up and shows the next question
        AppHost.showing(AnswerDialog.class).findViewById(R.id.answer_close).performClick();
        AppHost.runUntil("the second question", () -> "2".equals(AppHost.text(main, R.id.tv_number)));
        // One right answer gives a streak of x1 even though its reward was given up.
        assertEquals("x1", AppHost.text(main, R.id.tv_result));

        answer(main, false).performClick();
        AppHost.runUntil("the error dialog", () -> AppHost.showing(ErrorDialog.class) != null);
        AppHost.runUntil("the third question", () -> "3".equals(AppHost.text(main, R.id.tv_number)));
        // A wrong answer resets the streak to x0 but keeps the count of right answers at 1.
        assertEquals("x0", AppHost.text(main, R.id.tv_result));
        assertEquals("已答对题目：1", AppHost.text(main, R.id.tv_right_number));
        // it closes itself after 3 s
        AppHost.runUntil("the error dialog to close", () -> AppHost.showing(ErrorDialog.class) == null);
    }

    @Test
    public void aSecondTapBeforeTheNextQuestionSendsNothing() throws Exception {
        MainActivity main = AppHost.startApp();
        View right = answer(main, true);
        right.performClick();
        AppHost.runUntil("the reward dialog", () -> AppHost.showing(AnswerDialog.class) != null);
        answer(main, false).performClick();
        // Leaves a second for any request the second tap might send before counting.
        AppHost.runFor(1000);

        assertEquals(1, Collections.frequency(AppHost.server().calls, "/api/answer/reward"));
    }
}
