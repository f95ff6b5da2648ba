/*
 * Builds PayAmountDialog under Robolectric from a comma-separated amount string, with each amount
 * becoming a row in ll_data. It reads the selection from the rows' text colours and the confirmed
 * amount from the intent extra that the application's shadow recorded.
 */
package com.jallavik.card.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PayAmountDialogTest extends AppTestBase {

    /** The first amount starts selected, a tap moves the selection and confirm sends the selected amount; with no amounts confirm opens nothing. */
    @Test
    public void amountListSelectionAndExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayAmountDialog dialog = new PayAmountDialog(activity, "10,20,50");
        dialog.show();
        LinearLayout rows = dialog.findViewById(R.id.ll_data);
        // Three rows with only the first white means the first amount is selected by default.
        assertEquals("100", selected(rows));
        // Index 2 is the third row, which holds the amount 50.
        rows.getChildAt(2).performClick();
        assertEquals("001", selected(rows));
        dialog.findViewById(R.id.tv_sure).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the later null check
        // sees only what the second dialog starts.
        assertEquals("50", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("amount"));

        new PayAmountDialog(activity, "").findViewById(R.id.tv_sure).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String selected(LinearLayout rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row gives one digit, 1 when its text is white; for example, "010" means only
            // the second row is selected.
            out.append(((TextView) rows.getChildAt(i)).getCurrentTextColor() == Color.WHITE ? 1 : 0);
        }
        return out.toString();
    }
}
