package com.altato;

import java.io.Serializable;

/**
 * The app's share settings in the global info; share_info holds the share texts and image.
 */
public class ShareInfo2 implements Serializable {
    public ShareInfo share_info;
}
