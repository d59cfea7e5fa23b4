/*
 * Item click callback taking the view, its position and an int flag.
 */
package com.altato;

import android.view.View;

public interface ItemClickListener3 {
    void onItemClick(View view, int position, int flag);
}
