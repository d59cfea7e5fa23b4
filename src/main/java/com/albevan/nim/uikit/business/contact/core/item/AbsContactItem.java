package com.albevan.nim.uikit.business.contact.core.item;

/**
 * One row of a contact list.
 */
public abstract class AbsContactItem {
}
