/*
 * Builds a system AlertDialog from a title and parallel lists of labels and actions. addItem keeps
 * both lists the same length, so the tapped index picks the matching action.
 */
package com.albevan.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of choices; choosing one runs its action.
 */
public class CustomAlertDialog {
    private final Context context;
    private final List<String> items = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();
    private CharSequence title;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(int titleId) {
        this.title = context.getString(titleId);
    }

    public void addItem(String item, Runnable action) {
        items.add(item);
        actions.add(action);
    }

    /**
     * Each call builds a new dialog from the current lists, so later items appear next time. With
     * no title set, the title stays null.
     */
    public void show() {
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }
}
