/*
 * Pairs a ContactType with a display label; toString returns the label, so list widgets that
 * render items by toString show the label text.
 */
package com.altato.user.entity;

import androidx.annotation.NonNull;

import com.altato.ContactType;

public class LabeledOption
{
    public ContactType option;
    public String label;

    public LabeledOption(ContactType option, String label)
    {
        this.option = option;
        this.label = label;
    }

    @NonNull
    @Override
    public String toString()
    {
        return label;
    }
}
