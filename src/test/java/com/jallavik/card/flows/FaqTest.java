/*
 * Loads the question list and checks the numbering and the open-close toggle of a row. The second
 * test then binds an opened row to another question and checks that the row comes back closed.
 * Both tests wait for all three rows before touching any of them.
 */
package com.jallavik.card.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.ProblemActivity;

import org.junit.Test;

/** The FAQ numbers its questions; a tap opens an answer, a second tap closes it. */
public class FaqTest extends AppTestBase {

    @Test
    public void questionsAreNumberedAndAnswersToggle() {
        ProblemActivity faq = start(ProblemActivity.class, null);
        RecyclerView rows = faq.findViewById(R.id.rv_data);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("1.怎么参与挑战？ | 2.奖励什么时候发放？ | 3.怎么提现？ | ", texts(rows));
        View second = rows.getChildAt(1);
        second.findViewById(R.id.ll_item).performClick();
        assertTrue(texts(second).endsWith("每日打卡结束后，未打卡者的挑战金由当日打卡成功的人瓜分。 | "));
        // An open row turns its arrow by 90 degrees, and the delta of 0 demands that exact angle.
        assertEquals(90f, second.findViewById(R.id.iv_go).getRotation(), 0f);
        second.findViewById(R.id.ll_item).performClick();
        // The second tap drops the answer line and leaves only the numbered question.
        assertEquals("2.奖励什么时候发放？ | ", texts(second));
    }

    @Test
    public void aRowBoundAgainForAnotherQuestionShowsItClosed() {
        ProblemActivity faq = start(ProblemActivity.class, null);
        RecyclerView rows = faq.findViewById(R.id.rv_data);
        waitFor(() -> rows.getChildCount() == 3);
        View first = rows.getChildAt(0);
        first.findViewById(R.id.ll_item).performClick();
        // A scroll binds a row that goes out of sight to the question that comes in.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(first), 2);
        assertEquals("3.怎么提现？ | ", texts(first));
        // The open state goes with the question, not with the reused row, so the rebound row shows
        // no answer and an unturned arrow.
        assertEquals(0f, first.findViewById(R.id.iv_go).getRotation(), 0f);
    }
}
