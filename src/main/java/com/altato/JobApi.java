package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

/**
 * The job seeker's resume on the server: refreshing it and who viewed it.
 */
public interface JobApi extends Destroyable {
    void refreshResume(Context context, ApiCallback listener, AutoDisposeConverter scope);

    void queryEntViewList(Context context, int pageNum, ApiCallback listener, AutoDisposeConverter scope);
}
