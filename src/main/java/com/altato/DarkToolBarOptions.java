/*
 * Toolbar options preset with the dark logo and back icon, and with navigation on.
 */
package com.altato;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.common.activity.ToolBarOptions;

public class DarkToolBarOptions extends ToolBarOptions {

    public DarkToolBarOptions() {
        logoId = R.drawable.nim_actionbar_nest_dark_logo;
        navigateId = R.drawable.nim_actionbar_dark_back_icon;
        isNeedNavigate = true;
    }
}
