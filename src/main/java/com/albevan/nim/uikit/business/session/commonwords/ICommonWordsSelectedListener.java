package com.albevan.nim.uikit.business.session.commonwords;

import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;

/**
 * Callback that receives the list position and the entry of a tapped common-word row.
 */
public interface ICommonWordsSelectedListener {
    void onItemSelected(int position, IMCommonWordEntity.AccountCommonWordsBean bean);
}
