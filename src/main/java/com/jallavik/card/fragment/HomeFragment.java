package com.jallavik.card.fragment;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jallavik.card.view.FocusLabelTextView;
import com.jallavik.card.view.MultiImageView;
import com.jallavik.card.view.refresh2.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * The fields HomeFragment_ViewBinding fills; no screen shows this fragment.
 */
public class HomeFragment extends Fragment {

    TextView tv_title, tv_agree, tv_totalPeople, tv_totalFee, tv_time, tv_punchNum, tv_notPunchNum;
    TextView tv_name_1, tv_name_2, tv_name_3, tv_text_1, tv_text_2, tv_text_3;
    TextView tv_djs, tv_zj, tv_dk, tv_curren_time, tv_tzgz, tv_read_num;
    MultiImageView iv_earliest, iv_most, iv_longest;
    LinearLayout ll_back, ll_user, ll_status_2, ll_three, ll_earliest, ll_most, ll_longest;
    SimpleDraweeView iv_banner;
    SmartRefreshLayout refreshLayout;
    FocusLabelTextView tv_gg;
    RelativeLayout rl_right;
    LoadingLayout view;
}
