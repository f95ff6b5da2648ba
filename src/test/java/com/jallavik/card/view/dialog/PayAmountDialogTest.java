package com.jallavik.card.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.activity.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PayAmountDialogTest extends AppTestBase {

    /** A comma list gives one row per amount, with the first selected; a tap moves the selection; confirm sends amount and projectId. */
    @Test
    public void amountListSelectionAndExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayAmountDialog dialog = new PayAmountDialog(activity, "10,20,50");
        dialog.setProjectId(7);
        dialog.show();
        LinearLayout rows = dialog.findViewById(R.id.ll_data);
        assertEquals("支付10元参与挑战 | 支付20元参与挑战 | 支付50元参与挑战 | ", texts(rows));
        assertEquals("100", selected(rows));
        rows.getChildAt(2).performClick();
        assertEquals("001", selected(rows));
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50", pay.getStringExtra("amount"));
        assertEquals(7, pay.getIntExtra("projectId", 0));
        assertFalse(dialog.isShowing());

        PayAmountDialog single = new PayAmountDialog(activity, "5");
        assertEquals("支付5元参与挑战 | ", texts(single.findViewById(R.id.ll_data)));
        single.findViewById(R.id.tv_sure).performClick();
        assertEquals("5", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("amount"));

        new PayAmountDialog(activity, "").findViewById(R.id.tv_sure).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String selected(LinearLayout rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.append(((TextView) rows.getChildAt(i)).getCurrentTextColor() == Color.WHITE ? 1 : 0);
        }
        return out.toString();
    }
}
