package com.jallavik.card.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

/**
 * The field InvitationAFragment_ViewBinding fills; no screen shows this fragment.
 */
public class InvitationAFragment extends Fragment {

    RecyclerView recyclerView;
}
