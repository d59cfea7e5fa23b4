package com.altato.fragments;

/**
 * The messages tab of the main screen. Screens that change the user's conversations mark this class for a
 * refresh, or clear its record, by name.
 */
public class ImMsgListFragment extends WyIMMsgFragment {
}
