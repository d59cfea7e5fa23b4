/*
 * Offers the user's friend accounts as a plain list of account ids. The tapped account is returned
 * inside an ArrayList under "RESULT_DATA", and the screen finishes.
 */
package com.albevan.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.altato.ChatFacade;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Picks one of the user's contacts; the chosen account comes back under "RESULT_DATA".
 */
public class ContactSelectActivity extends AppCompatActivity {

    /** What the picker offers (it lists the user's friends). */
    public static class Option implements Serializable {
        public String title;
    }

    /**
     * The context is cast to Activity so that it can start for a result; any other Context throws
     * ClassCastException here.
     */
    public static void startActivityForResult(Context context, Option option, int requestCode) {
        Intent intent = new Intent(context, ContactSelectActivity.class).putExtra("option", option);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The friend accounts are copied once, at creation. The adapter and the click handler
        // share this same list, so a tapped position picks the account shown in that row. Friends
        // added later do not appear until the screen is opened again.
        final ArrayList<String> accounts = new ArrayList<>(ChatFacade.getContactProvider().getMyFriendAccounts());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accounts));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The result always holds exactly one account.
            ArrayList<String> selected = new ArrayList<>();
            selected.add(accounts.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("RESULT_DATA", selected));
            finish();
        });
        setContentView(list);
    }
}
