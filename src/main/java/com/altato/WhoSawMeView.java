package com.altato;

import com.albevan.nim.uikit.ralvonia.common.entity.IMEntListInfo;

/**
 * The "who viewed my resume" screen.
 */
public interface WhoSawMeView extends AutoDisposeView {
    void showEntList(IMEntListInfo entListInfo);
}
