/*
 * Defines a fixed set of immutable flag objects, each holding a numeric code plus enabled and
 * legacy booleans, and collects them in VALUES.
 */
package com.altato;

public class PermissionFlag {
	public static final PermissionFlag DEFAULT = new PermissionFlag(0, true,
			false);

	@Deprecated
	public static final PermissionFlag LEGACY = new PermissionFlag(1, true,
			true);
	public static final PermissionFlag RESTRICTED = new PermissionFlag(2,
			false, false);
	public static final PermissionFlag EXTRA = new PermissionFlag(3, true,
			false);
	public static final PermissionFlag EXTENDED = new PermissionFlag(4, true,
			false);
	/**
	 * Each entry's index equals its code, 0 through 4, so VALUES[code] returns the matching flag
	 * for those codes.
	 */
	public static final PermissionFlag[] VALUES = {
		PermissionFlag.DEFAULT, 
		PermissionFlag.LEGACY, 
		PermissionFlag.RESTRICTED,
		PermissionFlag.EXTRA,
		PermissionFlag.EXTENDED 
	};
	public final int code;
	public final boolean enabled;
	public final boolean legacy;

	/**
	 * Protected, so only subclasses and this package can create further flags.
	 */
	protected PermissionFlag(int code, boolean enabled,
			boolean legacy) {
		this.code = code;
		this.enabled = enabled;
		this.legacy = legacy;
	}

}
