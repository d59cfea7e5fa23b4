/*
 * Wraps the child areas as SelectableOption entries, each carrying its own isSel flag.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class AreaTree extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 628248692969390118L;

    public List<SelectableOption> child_area;
}
