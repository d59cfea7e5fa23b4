package com.altato;

import com.albevan.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a chat screen offers besides text input: the "more" panel's actions.
 */
public class InputPanelExtension implements Serializable {
    public ArrayList<BaseAction> actions;
}
