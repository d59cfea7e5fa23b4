/*
 * Holds two int version results and a MenuListResponse; its serialVersionUID is declared after the
 * fields.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class VersionCheckResult extends BaseResponse implements Serializable{
    public int versionResult;
    
    public int globalVersionResult;
    
    public MenuListResponse globalFocusFun;
    
    
	private static final long serialVersionUID = -215651863605607065L;

}
