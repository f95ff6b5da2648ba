/*
 * Exercises the ll_clear tap on SettingActivity against the app's image disk cache directory,
 * first while it is empty, then while it holds one file.
 */
package com.jallavik.card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jallavik.card.AppTestBase;
import com.jallavik.card.R;
import com.jallavik.card.view.dialog.ClearDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Cache clearing: an empty image cache toasts; a full one shows its size, is emptied and shows the clear dialog. */
public class SettingActivityTest extends AppTestBase {

    @Test
    public void clearsImageCache() throws Exception {
        SettingActivity empty = start(SettingActivity.class, null);
        empty.findViewById(R.id.ll_clear).performClick();
        assertEquals("没有缓存可清理", lastToast());
        // The file sits in a subdirectory, so the shown size must include nested files.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/x");
        dir.mkdirs();
        // 1536 bytes is 1.5 × 1024, which tv_cache shows as "1.50KB" with two decimals.
        Files.write(new File(dir, "img").toPath(), new byte[1536]);
        // A new screen is started so tv_cache reflects the file written after the first screen.
        SettingActivity settings = start(SettingActivity.class, null);
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("1.50KB", size.getText().toString());
        settings.findViewById(R.id.ll_clear).performClick();
        assertTrue(lastDialog() instanceof ClearDialog && lastDialog().isShowing());
        assertEquals("0.00B", size.getText().toString());
    }
}
