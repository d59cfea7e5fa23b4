/*
 * Acts as a shell for the messaging library's IMMessageFragment: it inflates a container layout
 * and, in onActivityCreated, places a new IMMessageFragment into fl_container through the child
 * fragment manager.
 */
package com.altato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import cc.ralvonia.messagelibrary.nim.fragment.IMMessageFragment;

import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseFragment;

public class WyIMMsgFragment extends BaseFragment {

    /**
     * The bundle is left empty; onCreate reads nothing from it.
     */
    public static WyIMMsgFragment newInstance() {
        WyIMMsgFragment fragment = new WyIMMsgFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied.
        rootView = inflater.inflate(R.layout.fragment_wy_im_msg, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.enableTopBar();
        super.onActivityCreated(savedInstanceState);
        IMMessageFragment messageFragment = IMMessageFragment.newInstance();
        // replace leaves only the new IMMessageFragment in fl_container, even when
        // onActivityCreated runs again.
        FragmentTransaction permissionTransaction = this.getChildFragmentManager().beginTransaction();
        permissionTransaction.replace(R.id.fl_container, messageFragment);
        permissionTransaction.commit();
    }

    @Override
    protected void loadData() {

    }
}
