/*
 * Runs the settings screen, which shows the size of the image disk cache folder under the app
 * cache directory and the installed version name. It also offers three actions: go back, empty
 * that folder, or log out. loadData fills both labels, and a clear reads the folder size again so
 * the label shows what is left. Logging out resets the stored user and token in SpCache, opens
 * LoginActivity, posts a selectTab MessageEvent on the bus and closes this screen.
 */
package com.jallavik.card.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.event.MessageEvent;
import com.jallavik.card.utils.CacheUtils;
import com.jallavik.card.view.dialog.ClearDialog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;

import java.io.File;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ll_clear)
    LinearLayout ll_clear;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_loginOut)
    TextView tv_loginOut;

    /**
     * Left empty because every click here goes through the listeners set in initData.
     */
    @Override
    protected void onViewClicked(View view) {

    }


    @Override
    protected void initView() {
        tv_title.setText("设置");
    }

    @Override
    protected void initData() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Measures the folder before deleting anything, so an empty folder only gets a
                    // toast and no dialog.
                    long size = CacheUtils.getFolderSize(new File(getCacheDir()+"/image_manager_disk_cache"));
                    if(size==0){
                        Toast.makeText(context,"没有缓存可清理",Toast.LENGTH_SHORT).show();
                    }else{
                        // Deletes before the dialog opens, so the size read just below is the size
                        // after deletion.
                        CacheUtils.deleteFolder(getCacheDir()+"/image_manager_disk_cache", false);
                        ClearDialog clearDialog = new ClearDialog(SettingActivity.this);
                        clearDialog.show();

                        // Reads the folder size again rather than assuming zero, so the label
                        // shows whatever the delete left behind.
                        String cache = CacheUtils.formatSize(CacheUtils.getFolderSize(new File(getCacheDir()+"/image_manager_disk_cache")));
                        tv_cache.setText(""+cache);
                    }


                } catch (Exception e) {
                    // Any exception from measuring or deleting is only printed, and the cache
                    // label keeps its previous text.
                    e.printStackTrace();
                }
            }
        });

        tv_loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user entry is overwritten with null and the token with an empty string;
                // WithdrawListActivity reads this same Token key for its request header.
                SpCache.getInstance().put("user", (Object) null);
                SpCache.getInstance().put("Token", "");
                startActivity(new Intent(SettingActivity.this,LoginActivity.class));
                // Posted after LoginActivity is started and before this screen finishes, so bus
                // subscribers see the logout while the login screen opens.
                BusManager.getBus().post(new MessageEvent("selectTab"));
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        try {
            // Same measurement as after a clear; a failure leaves the label at its layout text.
            String cache = CacheUtils.formatSize(CacheUtils.getFolderSize(new File(getCacheDir()+"/image_manager_disk_cache")));
            tv_cache.setText(""+cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Looks up this app's own package with flags 0, which asks for no extra data;
            // NameNotFoundException leaves tv_code unchanged.
            PackageInfo pi = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            // Holds the version name string, which is what tv_code displays.
            String packageName = pi.versionName;
            tv_code.setText(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout whose view ids the @BindView fields refer to.
        setContentView(R.layout.activity_setting);
    }
}
